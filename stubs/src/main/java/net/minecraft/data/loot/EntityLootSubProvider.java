// Stand-in for Minecraft: net.minecraft.data.loot.EntityLootSubProvider.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final FeatureFlagSet allowed;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.allowed = enabledFeatures;
        this.registries = registries;
    }

    public abstract void generate();

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Hands on every table that generate() added without checking which entity types lack one,
        // where the game throws on a missing table.
        this.generate();
        this.map.forEach(output);
        this.map.clear();
    }

    protected void add(EntityType<?> entityType, LootTable.Builder builder) {
        this.add(entityType, entityType.getDefaultLootTable().orElseThrow(
                () -> new IllegalStateException("Entity " + entityType + " has no loot table")), builder);
    }

    /**
     * The entity type argument is ignored and tables are kept by key alone, while the game groups
     * them per entity type.
     */
    protected void add(EntityType<?> entityType, ResourceKey<LootTable> table, LootTable.Builder builder) {
        this.map.put(table, builder);
    }

    // Plain data: "killed while on fire" kept by name.
    protected final AnyOfCondition.Builder shouldSmeltLoot() {
        return AnyOfCondition.anyOf(MatchTool.toolMatches("entity_on_fire"),
                MatchTool.toolMatches("direct_attacker_fire_aspect"));
    }

    protected LootPool.Builder createSheepDispatchPool(Map<DyeColor, ResourceKey<LootTable>> tables) {
        AlternativesEntry.Builder alternatives = AlternativesEntry.alternatives();
        for (Map.Entry<DyeColor, ResourceKey<LootTable>> entry : tables.entrySet()) {
            // Each nested entry keeps its colour but gets no sheep colour condition, unlike the
            // game's dispatch pool.
            alternatives.otherwise(new NestedTable(entry.getKey(), entry.getValue()));
        }
        return LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(alternatives);
    }

    // One sheep colour's table, used as an entry of the dispatch pool.
    private static final class NestedTable extends LootPoolEntryContainer.Builder<NestedTable> {
        private final DyeColor color;
        private final ResourceKey<LootTable> table;

        NestedTable(DyeColor color, ResourceKey<LootTable> table) {
            this.color = color;
            this.table = table;
        }

        @Override
        protected NestedTable getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new NestedTableEntry(this.color, this.table, getConditions());
        }
    }

    private static final class NestedTableEntry extends LootPoolEntryContainer {
        private final DyeColor color;
        private final ResourceKey<LootTable> table;

        NestedTableEntry(DyeColor color, ResourceKey<LootTable> table,
                         java.util.List<net.minecraft.world.level.storage.loot.predicates.LootItemCondition> conditions) {
            super(conditions);
            this.color = color;
            this.table = table;
        }
    }
}
