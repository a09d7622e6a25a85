/*
 * Replaces the built-in spawn bonus chest table by sending an empty table builder under its key,
 * so that chest rolls no loot.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.chest;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.LootOverrideEntry;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * 原版战利品表重写：出生点奖励箱（替换为空表）
 */
public class SpawnBonusChestLootOverride implements LootOverrideEntry {
    @Override
    public void register(HolderLookup.Provider registries, BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // registries is unused; a builder with no pools yields nothing.
        output.accept(BuiltInLootTables.SPAWN_BONUS_CHEST, LootTable.lootTable());
    }
}
