// Stand-in for Minecraft: net.minecraft.data.loot.BlockLootSubProvider.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final HolderLookup.Provider registries;
    private Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures,
                                   HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    // Tables made by generate() are handed to output by key; each known block must have one.
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Unlike the game, this checks every known block whatever the enabled features. It then
        // passes on tables whose keys belong to no known block, where the game throws for them.
        this.generate();
        for (Block block : this.getKnownBlocks()) {
            block.getLootTable().filter(key -> !this.map.containsKey(key)).ifPresent(key -> {
                throw new IllegalStateException("Missing loottable '" + key + "' for '" + block + "'");
            });
        }
        for (Map.Entry<ResourceKey<LootTable>, LootTable.Builder> entry : this.map.entrySet()) {
            output.accept(entry.getKey(), entry.getValue());
        }
        this.map.clear();
    }

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    protected void add(Block block, LootTable.Builder builder) {
        this.map.put(block.getLootTable().orElseThrow(() -> new IllegalStateException("No loot table for " + block)),
                builder);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        this.add(block, factory.apply(block));
    }

    protected void dropSelf(Block block) {
        this.add(block, this.createSingleItemTable(block));
    }

    protected void dropOther(Block block, ItemLike drop) {
        this.add(block, this.createSingleItemTable(drop));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(this.applyExplosionCondition(item, LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item))));
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        return this.explosionResistant.contains(item.asItem())
                ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item,
                                                                          ConditionUserBuilder<T> builder) {
        return this.explosionResistant.contains(item.asItem())
                ? builder.unwrap() : builder.when(ExplosionCondition.survivesExplosion());
    }

    /**
     * Matches the tool by the plain name, while the game builds the silk touch check from the
     * enchantment registry in registries.
     */
    protected LootItemCondition.Builder hasSilkTouch() {
        return MatchTool.toolMatches("silk_touch");
    }

    /**
     * Matches by the plain name, not by an item predicate on shears as in the game.
     */
    protected LootItemCondition.Builder hasShears() {
        return MatchTool.toolMatches("shears");
    }

    protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition,
                                                                   LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(block).when(condition).otherwise(otherwise)));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        return createSelfDropDispatchTable(block, this.hasSilkTouch(), builder);
    }

    protected LootTable.Builder createShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        return createSelfDropDispatchTable(block, this.hasShears(), builder);
    }

    protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block,
                                                                    LootPoolEntryContainer.Builder<?> builder) {
        return createSelfDropDispatchTable(block, this.hasShears().or(this.hasSilkTouch()), builder);
    }

    /**
     * Adds no fortune bonus count to the dropped item, unlike the game's ore drop.
     */
    protected LootTable.Builder createOreDrop(Block block, Item item) {
        return this.createSilkTouchDispatchTable(block, this.applyExplosionDecay(block, LootItem.lootTableItem(item)));
    }
}
