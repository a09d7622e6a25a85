/*
 * Provides static helpers for fishing. They pick the rod from the player's hands, check and use
 * worm bait in the off hand, and compute the first bite wait and a speed bonus from the water at
 * the bobber. calculateInitialWaitTime subtracts rod, bait and lure reductions from a random base.
 * calculateFishingSpeed combines depth from calculateWaterDepth with sky and rain checks, and its
 * result depends on how many random draws are made and in what order.
 */
package com.zallerio.underworld.fishing;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.common.ItemAbilities;

import org.slf4j.Logger;

public final class FishingMechanicsHelper {

    public static final boolean DEBUG = false;
    private static final Logger LOGGER = LogUtils.getLogger();

    // 调试日志，当前不输出任何内容
    public static void log(final String message) {
    }

    private FishingMechanicsHelper() { // 防止被实例化
    }


    /**
     * 检测并返回应当使用的鱼竿
     * @param player 执行钓鱼动作的玩家
     * @return 可用的鱼竿 ItemStack，若未找到则返回 ItemStack.EMPTY
     */
    public static ItemStack getHeldFishingRod(final Player player) {
        if (player == null) return ItemStack.EMPTY;
        ItemStack mainHand = player.getMainHandItem();

        // The main hand wins: with a rod in each hand, the main-hand rod is returned. Any item
        // that reports the cast ability counts as a rod.
        if (mainHand.canPerformAction(ItemAbilities.FISHING_ROD_CAST)) {
            return mainHand;
        }

        ItemStack offHand = player.getOffhandItem();

        if (offHand.canPerformAction(ItemAbilities.FISHING_ROD_CAST)) {
            return offHand;
        }

        return ItemStack.EMPTY;
    }

    /**
     * 根据鱼竿的材质/品质，返回对基础上钩时间的减免值（单位：tick）
     * @param rod 当前手持的鱼竿
     * @return 时间减免量 (ticks)
     */
    public static int getRodTimeReduction(final ItemStack rod) {
        if (rod.isEmpty()) return 0;

        // Checks run from the largest reduction down and the first match wins; for example, a
        // Mithril rod gives 260, which cuts a 600-tick roll to 340.
        if (rod.is(ModItems.ADAMANTIUM_FISHING_ROD.get())) return 360; // 18 秒
        if (rod.is(ModItems.MITHRIL_FISHING_ROD.get())) return 260;    // 13 秒
        if (rod.is(ModItems.ANCIENT_METAL_FISHING_ROD.get())) return 180; // 9 秒
        if (rod.is(ModItems.IRON_FISHING_ROD.get())) return 120;    // 6 秒
        if (rod.is(ModItems.COPPER_FISHING_ROD.get()) ||
                rod.is(ModItems.SILVER_FISHING_ROD.get()) ||
                rod.is(ModItems.GOLD_FISHING_ROD.get())) return 60;     // 3 秒

        return 0;
    }

    /**
     * 检测玩家副手是否装载了鱼饵。
     * @param player 执行钓鱼动作的玩家
     * @return 是否有鱼饵
     */
    public static boolean hasWormBait(final Player player) {
        if (player == null) return false;

        return player.getOffhandItem().is(ModItems.WORM_RAW.get());
    }

    /**
     * 消耗 1 个副手鱼饵。
     * 副手不是鱼饵时不做任何处理。
     */
    public static void consumeWormBait(final Player player) {
        if (player == null) return;

        ItemStack offhand = player.getOffhandItem();

        if (offhand.is(ModItems.WORM_RAW.get())) {
            // Shrinks the held stack in place, so a single worm leaves the off hand empty.
            offhand.shrink(1);

            FishingMechanicsHelper.log(String.format(
                    "Bait Consumed: 1x worm_raw from player [%s] (Remaining: %d)",
                    player.getName().getString(),
                    offhand.getCount()
            ));
        }
    }

    /**
     * 从浮标位置向下扫描，计算连续的水体深度（方块计数）。
     */
    public static int calculateWaterDepth(Level level, BlockPos bobberPos) {
        int depth = 0;
        BlockPos.MutableBlockPos cursor = bobberPos.mutable();

        // Counts water blocks from the bobber straight down, including waterlogged blocks. It
        // stops at the first block without water or below the world's minimum Y, so a bobber
        // outside water gives 0.
        while (cursor.getY() >= level.getMinY()) {
            FluidState fluidState = level.getFluidState(cursor);

            if (!fluidState.is(FluidTags.WATER)) {
                break;
            }

            depth++;
            cursor.move(Direction.DOWN);
        }

        return depth;
    }

    // 基础等待 600~1200 tick，扣除鱼竿、鱼饵与饵钓加成，最少 100 tick
    public static int calculateInitialWaitTime(Player player, ItemStack rod, int lureSpeedBonus, Level level, BlockPos pos, boolean openWater, RandomSource random) {
        // Example: a roll of 900 with an iron rod (120), bait (100) and a lure bonus of 80 gives
        // 600. A roll of 600 with an Adamantium rod, bait and a lure bonus of 200 would reach -60,
        // so it is clamped to 100.
        int baseTicks = Mth.nextInt(random, 600, 1200);

        int rodBonus = FishingMechanicsHelper.getRodTimeReduction(rod);

        // Only checks for bait here and does not consume it.
        boolean hasBait = FishingMechanicsHelper.hasWormBait(player);
        int baitBonus = hasBait ? 100 : 0;

        int totalReduction = rodBonus + baitBonus + lureSpeedBonus;
        return Math.max(100, baseTicks - totalReduction);
    }

    /**
     * 钓鱼速度计算。
     * 包含水体深度、雨天加成与露天判定。
     */
    public static int calculateFishingSpeed(Level level, BlockPos pos, RandomSource random, boolean openWater) {
        if (!openWater) {
            return 0; // 开阔水域校验失败
        }

        int depth = calculateWaterDepth(level, pos);

        // A depth of 0 or 1 gives no bonus; from 2 blocks down the speed starts at 1.
        if (depth <= 1) {
            return 0; // 水深过浅或无水，无速度加成
        }

        int speed = 1; // 深度 > 1 获得的基础速度

        // A depth of 8 or more rolls a 50% chance of an extra point, 4 to 7 rolls a 25% chance,
        // and 2 or 3 rolls nothing.
        if (depth >= 8) {
            if (random.nextFloat() < 0.5f) { // 50% 概率
                speed += 1;
            }
        } else if (depth >= 4) {
            if (random.nextFloat() < 0.25f) { // 25% 概率
                speed += 1;
            }
        }

        // 检查浮标上方的环境状态
        BlockPos above = pos.above();
        boolean canSeeSky = level.canSeeSky(above);
        boolean isRaining = level.isRainingAt(above);

        // 露天下雨带来的收益
        if (canSeeSky && isRaining) {
            speed += 1;
        }

        // 看不到天空时，80% 几率速度归零。
        if (!canSeeSky && random.nextFloat() < 0.80f) {
            speed = 0;
        }

        return speed;
    }
}
