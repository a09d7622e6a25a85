package com.zallerio.underworld.furnace.block;

import com.zallerio.underworld.furnace.FurnaceTier;
import com.zallerio.underworld.furnace.block.entity.FurnaceBlockEntity;
import com.zallerio.underworld.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A furnace of one tier. Smelting, fuel and warnings live in FurnaceBlockEntity; the block only
 * faces the player, shows LIT, ticks the entity on the server and opens its menu. Contents and
 * stored experience are dropped by the block entity when the block is removed.
 */
public class FurnaceBlock extends Block implements EntityBlock {

    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    private final FurnaceTier tier;

    public FurnaceBlock(BlockBehaviour.Properties properties, FurnaceTier tier) {
        super(properties);
        this.tier = tier;
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(LIT, false));
    }

    public FurnaceTier getTier() {
        return tier;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, LIT);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the player who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Only the server smelts; the client reads progress through the menu data.
        if (level.isClientSide() || type != ModBlockEntities.FURNACE.get()) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<FurnaceBlockEntity>) FurnaceBlockEntity::serverTick;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                Player player, BlockHitResult hit) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // The block entity is its own menu provider and writes its position for the client menu.
        if (player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof FurnaceBlockEntity furnace) {
            serverPlayer.openMenu(furnace);
        }
        return InteractionResult.CONSUME;
    }
}
