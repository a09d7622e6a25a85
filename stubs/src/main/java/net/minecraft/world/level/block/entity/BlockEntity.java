// Stand-in for Minecraft: net.minecraft.world.level.block.entity.BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.jspecify.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected @Nullable Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos worldPosition, BlockState blockState) {
        this.type = type;
        this.worldPosition = worldPosition.immutable();
        this.blockState = blockState;
        if (!this.isValidBlockState(blockState)) {
            throw new IllegalStateException("Invalid block entity " + this.getClass().getName() + " state at "
                    + worldPosition + ", got " + blockState);
        }
    }

    public boolean isValidBlockState(BlockState state) {
        return type.isValid(state);
    }

    public @Nullable Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean hasLevel() {
        return level != null;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    /**
     * Calls only loadAdditional; Minecraft's version also reads the data components.
     */
    public final void loadWithComponents(ValueInput input) {
        this.loadAdditional(input);
    }

    public final void saveWithoutMetadata(ValueOutput output) {
        this.saveAdditional(output);
    }

    // Called by the level before this block entity is removed with its block; containers drop their contents.
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (this instanceof net.minecraft.world.Container container && this.level != null) {
            net.minecraft.world.Containers.dropContents(this.level, pos, container);
        }
    }

    /**
     * Only sets a flag; Minecraft's version also marks the chunk for saving and updates
     * comparators beside the block.
     */
    public void setChanged() {
        this.changed = true;
    }

    /**
     * Flags the block entity at pos; Minecraft's version marks the chunk for saving and updates
     * comparators instead.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be != null) be.changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isRemoved() {
        return remove;
    }

    public void setRemoved() {
        this.remove = true;
    }

    public void clearRemoved() {
        this.remove = false;
    }
}
