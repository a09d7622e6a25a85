/*
 * Item for a metal bucket holding water or lava; a right-click on a block places that fluid in the
 * space next to the clicked face. A plain use places flowing fluid at level 1 through
 * BucketFluidPlacement, while sneaking places a source through BucketSourcePlacement, which also
 * checks and spends experience. After a successful placement the server swaps one bucket for the
 * empty bucket that MetalBucketRegistry holds for the same metal, except for players with instant
 * build.
 */
package com.zallerio.underworld.bucket;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 金属桶“装有液体”物品类
 *
 * 用于：
 * - 装水（WATER）
 * - 装岩浆（LAVA）
 *
 * 核心功能：
 * 1. 右键放置：
 *    - 普通点击 → 放 flowing（level=1）
 *    - Shift点击 → 放 source（消耗经验）
 *
 * 2. 放置后行为：
 *    - 非创造模式下变为空桶
 *
 * 3. 不处理：
 *    - 渲染
 *    - 物品属性（maxStackSize等）
 */
public class MetalFilledBucketItem extends Item {

    /**
     * 当前属于哪种金属
     * 用于：
     * - 决定变成哪种空桶
     */
    private final MetalBucketType type;


    /**
     * 当前桶的状态（水 / 岩浆）
     * 用于：
     * - 决定放置什么流体
     * - 决定放置后播放什么声音
     */
    private final MetalBucketState state;


    /**
     * Type and state are fixed at construction; useOn reads state to pick the fluid and type to
     * find the empty bucket.
     */
    public MetalFilledBucketItem(
            MetalBucketType type,
            MetalBucketState state,
            Properties properties
    ) {

        super(properties);

        this.type = type;
        this.state = state;
    }


    /**
     * 获取当前状态
     */
    public MetalBucketState getState() {
        return state;
    }


    public MetalBucketType getType() {
        return type;
    }


    /**
     * 右键逻辑（核心）
     *
     * 决策逻辑：
     *
     * 普通点击：
     * → 放置 flowing（level=1）
     *
     * Shift点击（潜行）：
     * → 放置 source（消耗经验）
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {

        Level level = context.getLevel();
        Player player = context.getPlayer();

        // Without a player there is no sneaking or experience to check, so the use passes.
        if (player == null) return InteractionResult.PASS;

        /**
         * 是否是“源头模式”
         */
        boolean sourceMode = player.isShiftKeyDown();

        /**
         * 实际放置位置：
         * 👉 点击方块的“旁边”
         */
        BlockPos pos = context.getClickedPos()
                .relative(context.getClickedFace());

        // This local BlockState shadows the bucket's own state field, which is why the fluid
        // checks below use this.state.
        BlockState state = level.getBlockState(pos);

        /**
         * 只允许放置到空气 / 可替换方块
         */
        if (!state.isAir() && !state.canBeReplaced()) {
            // The placement helpers repeat this air-or-replaceable check; doing it here first
            // returns PASS before any branch is chosen.
            return InteractionResult.PASS;
        }

        // Stays false for a bucket whose state is neither WATER nor LAVA, so such an item always
        // passes.
        boolean placed = false;

        /**
         * 放水逻辑
         */
        if (this.state == MetalBucketState.WATER) {

            if (sourceMode) {
                // On the client the source helper checks experience as the client sees it and
                // returns true without writing the block, so the sound and SUCCESS follow on both
                // sides.
                placed = BucketSourcePlacement.tryPlaceWaterSource(player, level, pos);
            } else {
                // Flowing placement checks no experience.
                placed = BucketFluidPlacement.placeFlowingWater(player, level, pos);
            }

            if (placed) {
                // The sound plays only after a successful placement, so a source refused for too
                // little experience is silent.
                player.playSound(SoundEvents.BUCKET_EMPTY, 1.0F, 1.0F);
            }
        }

        /**
         * 放岩浆逻辑
         */
        if (this.state == MetalBucketState.LAVA) {

            if (sourceMode) {
                placed = BucketSourcePlacement.tryPlaceLavaSource(player, level, pos);
            } else {
                placed = BucketFluidPlacement.placeFlowingLava(player, level, pos);
            }

            if (placed) {
                player.playSound(SoundEvents.BUCKET_EMPTY_LAVA, 1.0F, 1.0F);
            }
        }

        /**
         * 放置失败 → 不做任何事
         */
        if (!placed) return InteractionResult.PASS;

        /**
         * 放置成功 → 替换为空桶
         *
         * ⚠️ 注意：
         * 创造模式不消耗桶
         */
        if (!level.isClientSide()) {

            Item empty = MetalBucketRegistry.get(
                    this.type,
                    MetalBucketState.EMPTY
            );

            // A null EMPTY entry skips the swap without undoing the placement, and players with
            // instabuild keep the full bucket.
            if (empty != null && !player.getAbilities().instabuild) {

                ItemStack stack = context.getItemInHand();

                ItemStack result = new ItemStack(empty);

                // 处理堆叠（避免整堆被替换）
                player.setItemInHand(
                        context.getHand(),
                        ItemUtils.createFilledResult(stack, player, result)
                );
            }
        }

        // Reached on both sides once placed is true; the item swap above happens only on the
        // server.
        return InteractionResult.SUCCESS;
    }
}
