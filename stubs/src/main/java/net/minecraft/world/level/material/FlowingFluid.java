// Stand-in for Minecraft: net.minecraft.world.level.material.FlowingFluid.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
    private final boolean source;
    private final FluidState[] flowing = new FluidState[18];
    private final FluidState[] sources = new FluidState[2];

    protected FlowingFluid(boolean source) {
        this.source = source;
    }

    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    protected abstract Block legacyBlock();

    protected abstract boolean canConvertToSource(ServerLevel level);

    protected abstract int getDropOff(ServerLevel level);

    /**
     * Caches one shared state for each amount and falling pair on the flowing fluid, where
     * Minecraft sets the level and falling properties on the default fluid state.
     */
    public FluidState getFlowing(int amount, boolean falling) {
        FlowingFluid f = (FlowingFluid) getFlowing();
        int i = Math.max(0, Math.min(8, amount)) * 2 + (falling ? 1 : 0);
        if (f.flowing[i] == null) f.flowing[i] = new FluidState(f, amount, falling);
        return f.flowing[i];
    }

    public FluidState getSource(boolean falling) {
        FlowingFluid f = (FlowingFluid) getSource();
        int i = falling ? 1 : 0;
        if (f.sources[i] == null) f.sources[i] = new FluidState(f, 8, falling);
        return f.sources[i];
    }

    @Override
    public boolean isSource(FluidState state) {
        return source;
    }

    @Override
    public int getAmount(FluidState state) {
        return source ? 8 : state.amountRaw();
    }

    @Override
    public boolean isSame(Fluid other) {
        return other == getSource() || other == getFlowing();
    }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        int legacy = state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.isFalling() ? 8 : 0);
        return legacyBlock().defaultBlockState().setValue(LiquidBlock.LEVEL, legacy);
    }

    protected FluidState getNewLiquid(ServerLevel level, BlockPos pos, BlockState state) {
        int maxAmount = 0;
        int sourceCount = 0;
        for (Direction direction : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            FluidState neighbour = level.getFluidState(pos.relative(direction));
            if (neighbour.getType().isSame(this)) {
                if (neighbour.isSource()) sourceCount++;
                maxAmount = Math.max(maxAmount, neighbour.getAmount());
            }
        }
        // Unlike Minecraft, turning into a source here does not also need a solid block or a
        // source of this fluid below. Neither this nor the check above asks whether liquid can
        // pass the walls between the blocks.
        if (sourceCount >= 2 && this.canConvertToSource(level)) {
            return this.getSource(false);
        }
        FluidState above = level.getFluidState(pos.above());
        if (!above.isEmpty() && above.getType().isSame(this)) {
            return this.getFlowing(8, true);
        }
        int amount = maxAmount - this.getDropOff(level);
        return amount <= 0 ? Fluids.EMPTY.defaultFluidState() : this.getFlowing(amount, false);
    }
}
