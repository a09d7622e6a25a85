package com.zallerio.underworld.bucket;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * 流动流体放置器
 * 负责将水和岩浆放置为：
 * 👉 flowing（可流动流体，level=1）
 *
 * ❗注意：
 * - 使用 LiquidBlock(level=1)
 */
public class BucketFluidPlacement {


    /**
     * 判断目标位置是否可以放置
     *
     * @param level 世界
     * @param pos 坐标
     * @return true=可放置
     */
    private static boolean canPlace(Level level, BlockPos pos) {

        // Same position rule as BucketSourcePlacement.canPlace and the check in
        // MetalFilledBucketItem.useOn; keep the three in step.
        BlockState state = level.getBlockState(pos);

        // 只允许替换空气或可替换方块（如草）
        return state.isAir() || state.canBeReplaced();
    }


    /**
     * 放置流动水
     *
     * 使用 LiquidBlock(level=1)
     *
     * @param user 玩家
     * @param level 世界
     * @param pos 放置位置（已经是正确坐标）
     * @return true=成功
     */
    public static boolean placeFlowingWater(LivingEntity user, Level level, BlockPos pos) {

        // Level 0 is a source and level 1 is the fullest non-source flow, so the placed fluid
        // spreads and later drains away instead of staying.
        if (!canPlace(level, pos)) return false;

        // 创建 level=1 的流体方块
        BlockState state = Fluids.WATER.defaultFluidState()
                .createLegacyBlock()
                .setValue(LiquidBlock.LEVEL, 1);

        // On the client nothing is written but true is still returned, so both sides report the
        // same success. The server's setBlock is the write that counts.
        if (!level.isClientSide()) {
            // 11 = 1 (neighbour update) + 2 (send to clients) + 8 (immediate re-render).
            level.setBlock(pos, state, 11);
        }

        return true;
    }


    /**
     * 放置流动岩浆
     *
     * 同样使用 level=1 的 LiquidBlock
     *
     * @param user 玩家
     * @param level 世界
     * @param pos 放置位置
     * @return true=成功
     */
    public static boolean placeFlowingLava(LivingEntity user, Level level, BlockPos pos) {

        if (!canPlace(level, pos)) return false;

        BlockState state = Fluids.LAVA.defaultFluidState()
                .createLegacyBlock()
                .setValue(LiquidBlock.LEVEL, 1);

        if (!level.isClientSide()) {
            level.setBlock(pos, state, 11);
        }

        return true;
    }


    /**
     * 放置 source 水
     */
    public static boolean placeWaterSource(LivingEntity user, Level level, BlockPos pos) {

        // The default fluid state is the source form. No XP is taken here; that cost is handled in
        // BucketSourcePlacement.
        if (!canPlace(level, pos)) return false;

        if (!level.isClientSide()) {
            level.setBlock(pos, Fluids.WATER.defaultFluidState().createLegacyBlock(), 11);
        }

        return true;
    }


    /**
     * 放置 source 岩浆
     */
    public static boolean placeLavaSource(LivingEntity user, Level level, BlockPos pos) {

        if (!canPlace(level, pos)) return false;

        if (!level.isClientSide()) {
            level.setBlock(pos, Fluids.LAVA.defaultFluidState().createLegacyBlock(), 11);
        }

        return true;
    }
}
