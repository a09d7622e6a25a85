package com.zallerio.underworld.bucket;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * 桶的“源头液体放置系统”
 *
 * ⚠️ 注意：
 * 这里只处理【Shift右键】创建 source 的逻辑
 * 普通流动水/岩浆不在这里处理
 *
 * 核心职责：
 * 1. 判定是否允许放置 source
 * 2. 校验消耗（经验）
 * 3. 放置流体方块（真正 source）
 */
public class BucketSourcePlacement {

    /**
     * 经验不足提示信息
     *
     * 👉 当玩家 Shift 点击但经验不够时触发
     *
     * 注意：
     * - 使用 translatable 文本（支持多语言）
     */
    public static void sendInsufficientXpMessage(Player player) {

        // 只在服务端发送消息
        if (player == null || player.level().isClientSide()) return;

        // Client calls have already returned, so the message is sent once, from the server.
        player.sendSystemMessage(
                Component.translatable("message.underworld.bucket.insufficient_xp")
        );
    }


    /**
     * 尝试放置“水源头”
     *
     * 调用场景：
     * - Shift右键
     * - 点击的是【空气 或 可替换方块】
     *
     * 注意：
     * - 这里是“真正 source block”
     *
     * @param player 玩家
     * @param level 世界
     * @param pos 目标位置（已经是计算后的实际放置点）
     * @return true=成功放置
     */
    public static boolean tryPlaceWaterSource(Player player, Level level, BlockPos pos) {

        /**
         * 第一步：检查该位置是否可以放置
         *
         * 条件：
         * - 是空气
         * - 或可被替换（如草）
         */
        if (!canPlace(level, pos)) {
            // Position is checked before XP, so a blocked spot fails without showing the XP
            // message.
            debug("Water source failed: invalid position " + pos);
            return false;
        }

        /**
         * 第二步：检查经验是否足够
         *
         * 注意：
         * - 必须是源头方块才消耗
         * - 流动水不会触发这里
         */
        if (!canUseSource(player)) {
            // No shift check happens here; the caller has already chosen source mode.
            sendInsufficientXpMessage(player);
            debug("Water source failed: insufficient XP");
            return false;
        }

        /**
         * 第三步：放置水源方块
         *
         * Fluids.WATER.defaultFluidState() → source
         * createLegacyBlock() → 转为真实方块
         */
        placeFluid(player, level, pos, Fluids.WATER.defaultFluidState().createLegacyBlock());

        debug("Placed water source at " + pos);

        return true;
    }


    /**
     * 尝试放置“岩浆源头”
     *
     * 逻辑与水源完全一致
     * 区别：
     * - 使用 Lava 流体
     */
    public static boolean tryPlaceLavaSource(Player player, Level level, BlockPos pos) {

        // Same order as water: position first, then XP, then placement.
        if (!canPlace(level, pos)) {
            debug("Lava source failed: invalid position " + pos);
            return false;
        }

        if (!canUseSource(player)) {
            sendInsufficientXpMessage(player);
            debug("Lava source failed: insufficient XP");
            return false;
        }

        placeFluid(player, level, pos, Fluids.LAVA.defaultFluidState().createLegacyBlock());

        debug("Placed lava source at " + pos);

        return true;
    }


    /**
     * 统一执行流体放置
     *
     * 负责：
     * 1. 消耗经验
     * 2. 在服务器写入世界
     */
    private static void placeFluid(Player player, Level level, BlockPos pos, BlockState state) {

        // On the client nothing is written and no XP is taken, yet tryPlace* still returns true so
        // the client reports success. The server does the real work.
        if (level.isClientSide()) return;

        // 扣除经验
        consumeExperience(player);

        // 写入世界（11 = 触发更新 + 通知客户端 + 立即重绘）
        level.setBlock(pos, state, 11);
    }


    /**
     * 判断该位置是否可以放置
     *
     * 注意：
     * - 这里只负责“位置”
     * - 不负责经验
     */
    private static boolean canPlace(Level level, BlockPos pos) {

        BlockState state = level.getBlockState(pos);

        return state.isAir() || state.canBeReplaced();
    }


    /**
     * 判断是否有足够经验
     *
     * 注意：
     * - 使用 totalExperience（真实经验）
     * - 不是 experienceLevel（等级）
     */
    private static boolean canUseSource(Player player) {

        // totalExperience is raw points; exactly 100 is enough and leaves 0 after placement.
        return player.totalExperience >= BucketConfig.SOURCE_PLACE_XP_COST;
    }


    /**
     * 扣除经验
     *
     * ⚠️ 只在成功放置 source 时才执行
     */
    private static void consumeExperience(Player player) {

        // XP is taken just before setBlock writes the source, in the same server-side call.
        // Example: 150 points leave 50.
        player.giveExperiencePoints(-BucketConfig.SOURCE_PLACE_XP_COST);

        debug("Consumed XP: " + BucketConfig.SOURCE_PLACE_XP_COST);
    }


    /**
     * 调试输出
     *
     * 只在 DEBUG=true 时打印
     */
    private static void debug(String message) {

        if (BucketConfig.DEBUG) {
            System.out.println("[Underworld Bucket Debug] " + message);
        }
    }
}
