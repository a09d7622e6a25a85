/*
 * A block that lives only on farmland: it has a thin outline, no collision, and turns into air
 * once the block beneath stops being farmland. Placement and neighbour updates both rely on
 * canSurvive, so one farmland rule decides whether it may be placed and whether it stays.
 */
package com.zallerio.underworld.agriculture.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * What a crop turns into when disease kills it (DiseaseManager.getDeadCropBlock). It no longer
 * grows; it stays on its farmland, can be walked through, and breaks when the farmland below is
 * gone.
 */
public class DeadCropBlock extends Block {

    /**
     * Full width and 4 of 16 pixels tall, so its quarter-height outline can still be aimed at and
     * broken.
     */
    private static final VoxelShape SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 4.0, 16.0);

    public DeadCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // With an empty collision shape, entities walk through it while the outline above stays
        // targetable.
        return Shapes.empty();
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only farmland passes; dirt, air or any other block below fails.
        return level.getBlockState(pos.below()).is(Blocks.FARMLAND);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighbourPos, BlockState neighbourState,
                                     RandomSource random) {
        // Only a change from below is re-checked, so a changing side or top neighbour never
        // removes it. When the farmland is gone, the block is swapped for air.
        return direction == Direction.DOWN && !this.canSurvive(state, level, pos)
                ? Blocks.AIR.defaultBlockState() : state;
    }
}
