/*
 * Supplies interaction-based block loot overrides to a loot table sub-provider run by handing the
 * record's registry snapshot and the output to each listed entry in order.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block_interact;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.LootOverrideEntry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * <p>交互方块战利品表重写入口：按顺序将调用分发给各个交互类 LootOverride 实现。</p>
 */
public record UnderworldBlockInteractLootOverrides(HolderLookup.Provider registries) implements LootTableSubProvider {

    /**
     * Holds one entry; listing another here is enough for generate to run it.
     */
    private static final List<LootOverrideEntry> ENTRIES = List.of(
            new SweetBerryBushInteractLootOverride()
    );

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Entries write to output themselves; this loop adds or filters nothing.
        for (LootOverrideEntry entry : ENTRIES) {
            entry.register(registries, output);
        }
    }
}
