package com.zallerio.underworld.monster.ability.block;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.slf4j.Logger;

/**
 * 腐蚀光环能力 (CorrosionAbility)。
 * 怪物会把脚下的草方块变为泥土；每秒对碰撞箱外扩 1.2 格范围内的玩家，
 * 使其全部装备损耗 1 点耐久，并随机腐蚀背包中的食物。
 */
public class CorrosionAbility implements MonsterAbility {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final CorrosionAbility INSTANCE = new CorrosionAbility();

    private CorrosionAbility() {
    }

    @Override
    public void tick(Mob mob) {
        // Block changes and item loss happen only on the server.
        if (mob.level().isClientSide()) {
            return;
        }

        // 1. 每 Tick 将怪物下方的 GRASS_BLOCK (草方块) 立刻转化为 DIRT (泥土)。
        BlockPos feetPos = mob.blockPosition().below();
        if (mob.level().getBlockState(feetPos).is(Blocks.GRASS_BLOCK)) {
            mob.level().setBlockAndUpdate(feetPos, Blocks.DIRT.defaultBlockState());
        }

        if (mob.tickCount % 20 != 0) {
            return;
        }

        // 2. 每秒检测怪物碰撞箱外扩 1.2 格范围内的玩家。
        AABB mobBox = mob.getBoundingBox().inflate(1.2);

        // Creative and spectator players are left untouched.
        List<Player> touchingPlayers = mob.level().getEntitiesOfClass(Player.class, mobBox,
                player -> player.isAlive() && !player.isSpectator() && !player.isCreative());

        if (DEBUG && !touchingPlayers.isEmpty()) {
            LOGGER.info("[CorrosionAbility] [{}] 腐蚀区域内检测到 {} 名玩家，执行腐蚀！", mob.getName().getString(), touchingPlayers.size());
        }

        // 3. 对范围内的玩家执行装备耐久损耗和背包食物腐蚀。
        for (Player player : touchingPlayers) {
            // Both calls run before the check, so equipment and food are corroded in the same pass
            // even if one of them finds nothing.
            boolean equipmentCorroded = corrodePlayerEquipment(mob, player);
            boolean foodCorroded = corrodePlayerFood(player);

            if (equipmentCorroded || foodCorroded) {
                triggerCorrosionEffects(mob, player);
            }
        }
    }

    /**
     * 触发腐蚀音效与粒子。
     */
    private void triggerCorrosionEffects(Mob mob, Player player) {
        if (mob.level() instanceof ServerLevel serverLevel) {
            // 音效：播放接触溶解音效
            serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.LAVA_EXTINGUISH, SoundSource.HOSTILE, 0.6F, 1.3F);
            // 粒子：黑色酸雾/腐烂气体环绕玩家
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY(0.5), player.getZ(), 8,
                    0.25, 0.4, 0.25, 0.02);
            serverLevel.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY(0.5), player.getZ(), 5, 0.2,
                    0.3, 0.2, 0.05);
        }
    }

    /**
     * 玩家身上所有可损耗的装备各损耗 1 点耐久。
     */
    private boolean corrodePlayerEquipment(Mob mob, Player player) {
        boolean corrodedAny = false;

        // Every slot is checked, held items included, so each damageable item loses 1 durability
        // per second of contact.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.getItemBySlot(slot);
            if (stack.isEmpty() || !stack.isDamageableItem()) {
                continue;
            }

            int oldDamage = stack.getDamageValue();
            // The library call needs a server player and level; otherwise the damage value is
            // raised directly.
            if (player instanceof ServerPlayer serverPlayer && mob.level() instanceof ServerLevel serverLevel) {
                // 通过原版接口对装备造成 1 点损耗
                stack.hurtAndBreak(1, serverLevel, serverPlayer, item -> {
                });
            } else {
                // 无法获取 ServerPlayer 时，直接将损耗值加 1
                stack.setDamageValue(oldDamage + 1);
            }
            corrodedAny = true;

            if (DEBUG) {
                LOGGER.info("[CorrosionAbility] 腐蚀玩家 [{}] 槽位 [{}] 装备耐久: {} -> {}", player.getName().getString(),
                        slot.getName(), oldDamage, stack.getDamageValue());
            }
        }

        return corrodedAny;
    }

    /**
     * 随机腐蚀玩家背包里的食物物品 1 到 3 件。
     */
    private boolean corrodePlayerFood(Player player) {
        // One to three food items in total are taken, spread across stacks. For example, a roll of
        // 3 that first picks a stack of 2 empties it, then takes 1 more from another stack.
        int amountToRemove = player.getRandom().nextInt(3) + 1;
        java.util.List<ItemStack> foodStacks = new java.util.ArrayList<>();

        // 遍历背包及快捷栏寻找具有食物组件的物品
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && stack.has(DataComponents.FOOD)) {
                foodStacks.add(stack);
            }
        }

        if (foodStacks.isEmpty()) {
            if (DEBUG)
                LOGGER.info("[CorrosionAbility] 玩家 [{}] 背包内未找到食物物品。", player.getName().getString());
            return false;
        }

        boolean corrodedAny = false;
        // Each pass shrinks a stack by at least 1, so the loop ends. If the player holds less food
        // than the roll, it stops once every food stack is gone.
        while (amountToRemove > 0 && !foodStacks.isEmpty()) {
            ItemStack randomFoodStack = foodStacks.get(player.getRandom().nextInt(foodStacks.size()));
            int shrinkCount = Math.min(amountToRemove, randomFoodStack.getCount());

            if (DEBUG) {
                LOGGER.info("[CorrosionAbility] 腐蚀玩家 [{}] 背包食物 [{}], 扣除: {} (剩余: {})",
                        player.getName().getString(),
                        randomFoodStack.getHoverName().getString(),
                        shrinkCount,
                        randomFoodStack.getCount() - shrinkCount);
            }

            randomFoodStack.shrink(shrinkCount);
            amountToRemove -= shrinkCount;
            corrodedAny = true;

            // Emptied stacks leave the list so they cannot be picked again.
            if (randomFoodStack.isEmpty()) {
                foodStacks.remove(randomFoodStack);
            }
        }

        return corrodedAny;
    }
}
