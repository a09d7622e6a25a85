/*
 * Supplies the sub-provider that writes the piglin barter loot override. It passes its stored
 * registries and the output consumer to each entry in a fixed list, in list order.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.piglin_barter;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.LootOverrideEntry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * The registries given at construction are handed unchanged to every entry when generate runs.
 */
public record UnderworldPiglinBarterLootOverrides(HolderLookup.Provider registries) implements LootTableSubProvider {
    /**
     * Immutable, with a single entry; adding an entry here is enough for generate to register it.
     */
    private static final List<LootOverrideEntry> ENTRIES = List.of(
            new PiglinBarterLootOverride()
    );

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Each entry writes its own tables straight into the caller's output, so what happens when
        // two entries emit the same key depends on that consumer.
        for (final LootOverrideEntry entry : ENTRIES) entry.register(this.registries, output);
    }
}
