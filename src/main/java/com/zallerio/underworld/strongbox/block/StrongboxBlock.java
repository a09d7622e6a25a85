/*
 * Horizontal-facing chest block that carries a StrongboxTier, fixed when the block is constructed,
 * so each tier needs its own block instance. When placed, it faces the player who places it. It
 * always has the shape of a single vanilla chest. Using it on the server opens its
 * StrongboxBlockEntity as a menu; the client only reports success.
 */
package com.zallerio.underworld.strongbox.block;

import com.zallerio.underworld.strongbox.StrongboxTier;
import com.zallerio.underworld.strongbox.block.entity.StrongboxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A single chest of one strongbox tier. The tier sets its hardness (ModBlocks) and the texture
 * StrongboxRenderer draws; the storage is a chest's 27 slots.
 */
public class StrongboxBlock extends Block implements EntityBlock {

    /**
     * Reuses the vanilla horizontal facing property, so only the four horizontal directions are
     * valid.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    // 与原版单箱子相同的碰撞箱
    private static final VoxelShape SHAPE = Block.box(1.0, 0.0, 1.0, 15.0, 14.0, 15.0);

    private final StrongboxTier tier;

    public StrongboxBlock(StrongboxTier tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
        // stateDefinition.any() supplies the starting CHEST_TYPE value, and no method in this
        // class sets CHEST_TYPE again.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public StrongboxTier getTier() {
        return tier;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The chest storage reads the chest type when it opens, so a strongbox carries one and
        // stays a single chest.
        builder.add(FACING, BlockStateProperties.CHEST_TYPE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the placer: a player looking north places a box facing south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returned for every state; the box spans 1 to 15 on both x and z, so turning the block
        // leaves the hitbox unchanged.
        return SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity to hold its contents; the block class keeps no
        // inventory.
        return new StrongboxBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                Player player, BlockHitResult hit) {
        // The client answers SUCCESS without touching the block entity; only the server opens the
        // menu.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // If the entity at pos is missing or of another type, no menu opens, yet the method still
        // returns CONSUME.
        if (level.getBlockEntity(pos) instanceof StrongboxBlockEntity strongbox) {
            player.openMenu(strongbox);
        }
        return InteractionResult.CONSUME;
    }
}
