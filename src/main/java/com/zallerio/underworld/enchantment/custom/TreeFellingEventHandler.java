/*
 * Extends breaking a log with a tree-felling tool by also destroying the logs stacked directly
 * above it, up to one block per enchantment level. The drops handler runs only for a non-sneaking,
 * non-creative server player whose main-hand item has a non-zero level. It then walks upward,
 * destroying logs with drops and charging one durability point for each log destroyed. A
 * per-thread flag is set around the loop, so any drops event raised by those destroyBlock calls on
 * the same thread returns at once instead of starting another chain.
 */
package com.zallerio.underworld.enchantment.custom;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * 连锁伐木处理器
 * 干扰边界、线程安全性严格把控：
 * 1. 监听 BlockDropsEvent 以准确获取 Server 侧判定过的处于破坏时刻的 BlockState。
 * 2. 正在对连锁方块调用 destroyBlock 时拦截二次级联。
 */
public class TreeFellingEventHandler {

    /**
     * Starts false on each thread. It is true only while the felling loop runs and is reset in the
     * finally block.
     */
    private static final ThreadLocal<Boolean> IS_FELLING = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        // 1. 如果我们在内部递归调用状态，不继续拦截
        if (IS_FELLING.get()) return;

        // 仅在服务器环境下处理
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        // 仅拦截玩家破坏的逻辑
        if (!(event.getBreaker() instanceof ServerPlayer player)) return;

        // 2. 潜行（Shift）时不触发连锁
        if (player.isShiftKeyDown()) return;

        // 3. 创造模式下不应用此功能
        if (player.isCreative()) return;

        // 必须是原木被破坏
        BlockState originalState = event.getState();
        // Only blocks in the logs tag start a chain, judged by the state passed with the drops
        // event.
        if (!originalState.is(BlockTags.LOGS)) return;

        // 获取玩家手持物品
        ItemStack mainHandItem = player.getMainHandItem();
        if (mainHandItem.isEmpty()) return;

        // 校验附魔是否存在并获取等级
        Registry<Enchantment> enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> treeFellingHolderOpt = enchantmentRegistry.get(ModEnchantments.TREE_FELLING);
        if (treeFellingHolderOpt.isEmpty()) return;

        ItemEnchantments enchantments = mainHandItem.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        int level = enchantments.getLevel(treeFellingHolderOpt.get());
        // A level of 0 means the enchantment is absent from the main-hand item.
        if (level <= 0) return;

        BlockPos basePos = event.getPos();

        // 向上且连续搜寻依次在当前层的方块，限制上限等于附魔强度
        IS_FELLING.set(true);
        // The finally block clears the flag even if destroying a block throws, so later breaks on
        // this thread are not skipped.
        try {
            for (int i = 1; i <= level; i++) {
                // Once the tool breaks, the stack is empty and felling stops. Level 5 may end
                // after fewer than five logs.
                if (mainHandItem.isEmpty()) break;

                BlockPos targetPos = basePos.above(i);
                BlockState targetState = serverLevel.getBlockState(targetPos);

                // 遇到非原木立即中断查找
                if (!targetState.is(BlockTags.LOGS)) {
                    // The walk stops at the first non-log, so leaves or air above the trunk end
                    // the chain even when the level allows more.
                    break;
                }

                // 销毁该原木，播放粒子同时生成掉落物
                boolean destroyed = serverLevel.destroyBlock(targetPos, true, player);
                
                // 扣除工具耐久
                if (destroyed) {
                    // Durability is charged only for logs actually destroyed. The callback reports
                    // a broken tool in the main-hand slot.
                    mainHandItem.hurtAndBreak(1, serverLevel, player, item -> {
                        player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND);
                    });
                }
            }
        } finally {
            IS_FELLING.set(false);
        }
    }
}
