// Stand-in for Minecraft: net.minecraft.world.level.block.entity.BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

public class BlockEntityType<T extends BlockEntity> {
    /**
     * Only three types exist in this stub; Minecraft registers one per kind of block entity in a
     * registry.
     */
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new, Blocks.CHEST);
    public static final BlockEntityType<EnchantingTableBlockEntity> ENCHANTING_TABLE =
            new BlockEntityType<>(EnchantingTableBlockEntity::new, Blocks.ENCHANTING_TABLE);
    public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER =
            new BlockEntityType<>(SpawnerBlockEntity::new, Blocks.SPAWNER);

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
        this(factory, Set.of(validBlocks));
    }

    public @Nullable T create(BlockPos pos, BlockState state) {
        return this.factory.create(pos, state);
    }

    public boolean isValid(BlockState state) {
        return this.validBlocks.contains(state.getBlock());
    }

    public Set<Block> getValidBlocks() {
        return validBlocks;
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
