/*
 * Feeds chest loot overrides into a loot table sub-provider run. generate passes the record's
 * registry snapshot and the output consumer to each listed override in turn, and each override
 * writes its own tables. The entries are built once into a static immutable list shared by every
 * instance.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.chest;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.LootOverrideEntry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 *  <p>箱子类战利品表重写的总入口：将数据生成器端派发过来的调用按照顺序分发给各个…LootOverride 实现类</p>
 */
public record UnderworldChestLootOverrides(HolderLookup.Provider registries) implements LootTableSubProvider {

    /**
     * List order is the order in which entries write to output. Instances are reused across
     * generate calls, so an entry must not depend on fresh per-run state.
     */
    private static final List<LootOverrideEntry> ENTRIES = List.of(
            new SimpleDungeonChestLootOverride(),
            new VillageChestLootOverrides(),
            new DesertPyramidChestLootOverride(),
            new JungleTempleChestLootOverride(),
            new IglooChestLootOverride(),
            new PillagerOutpostChestLootOverride(),
            new BuriedTreasureChestLootOverride(),
            new AbandonedMineshaftChestLootOverride(),
            new RuinedPortalChestLootOverride(),
            new ShipwreckChestLootOverrides(),
            new UnderwaterRuinChestLootOverrides(),
            new WoodlandMansionChestLootOverride(),
            new StrongholdChestLootOverrides(),
            new NetherBridgeChestLootOverride(),
            new SpawnBonusChestLootOverride(),
            new BastionRemnantChestLootOverrides(),
            new EndCityChestLootOverride(),
            new AncientCityChestLootOverride()
    );

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Calls run one after another, so an exception from one entry stops the rest.
        for (LootOverrideEntry entry : ENTRIES) {
            entry.register(registries, output);
        }
    }
}
