// Stand-in for Minecraft: net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jspecify.annotations.Nullable;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected @Nullable ResourceKey<LootTable> lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public @Nullable ResourceKey<LootTable> getLootTable() {
        return lootTable;
    }

    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable) {
        this.lootTable = lootTable;
    }

    public void setLootTable(ResourceKey<LootTable> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public long getLootTableSeed() {
        return lootTableSeed;
    }

    /**
     * Only clears the key and flags a change; Minecraft first fills the container from the table
     * using the seed.
     */
    public void unpackLootTable(@Nullable Player player) {
        if (this.lootTable != null) {
            this.lootTable = null;
            this.setChanged();
        }
    }
}
