/*
 * Block loot generator that runs a fixed list of per-block override entries and records exactly
 * the blocks they touch. generate walks the entries, and each one calls add on this instance. add
 * stores the block in knownBlocks before handing the table to the inherited map, and
 * getKnownBlocks returns that set for the inherited checks. Inherited helpers are re-exposed as
 * public so entry classes can build tables through this provider.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

///
/// # Underworld 数据生成：方块战利品生成
/// 包括自身对战利品相关的辅助方法。
///
/// # Tips
/// 在添加注册方块时，应该优先考虑做成插件对接，而不仅仅是在这里注册。
/// 在这里你可以作为示例参考，同时应该额外创建一个源文件来生成，而不是在这个类里面添加逻辑。
public class UnderworldBlockLootOverrides extends BlockLootSubProvider {
    ///
    /// # 战利品表插件槽位
    private static final List<BlockLootOverrideEntry> ENTRIES = List.of(
            new GravelLootOverride(),
            new VanillaOresLootOverride(),
            new SweetBerryBushBlockLootOverride(),
            new GrassLootOverride(),
            new CropsLootOverride(),
            new DeadBushLootOverride(),
            new LeavesLootOverride()
    );

    /**
     * Filled only through add(Block, Builder); because it is a set, a block added twice is listed
     * once.
     */
    private final Set<Block> knownBlocks = new HashSet<>();

    public UnderworldBlockLootOverrides(HolderLookup.Provider registries) {
        // The empty set names no explosion-resistant items, so the explosion helpers always attach
        // their condition or decay; all feature flags are enabled.
        super(Collections.emptySet(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Entries run in list order against this same instance, so they share knownBlocks and the
        // table map.
        for (BlockLootOverrideEntry entry : ENTRIES) {
            entry.register(this, registries);
        }
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The inherited generate(BiConsumer) checks the created tables against these blocks.
        // Returning only the added blocks keeps it from demanding tables for every other block.
        return knownBlocks;
    }

    @Override
    public void add(Block block, LootTable.Builder builder) {
        // Recording happens here because the Function overload reaches this method through its
        // inherited implementation.
        knownBlocks.add(block);
        super.add(block, builder);
    }

    @Override
    public void add(Block block, Function<Block, LootTable.Builder> lootTableBuilderFunction) {
        super.add(block, lootTableBuilderFunction);
    }

    /**
     * These pass-through overrides widen protected helpers to public, since the entry classes live
     * outside the helper's package.
     */
    @Override
    public LootTable.Builder createOreDrop(Block block, Item item) {
        return super.createOreDrop(block, item);
    }

    @Override
    public LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        return super.createSilkTouchDispatchTable(block, builder);
    }

    @Override
    public LootTable.Builder createShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        return super.createShearsDispatchTable(block, builder);
    }

    @Override
    public LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        return super.createSilkTouchOrShearsDispatchTable(block, builder);
    }

    @Override
    public LootItemCondition.Builder hasShears() {
        return super.hasShears();
    }

    @Override
    public LootItemCondition.Builder hasSilkTouch() {
        return super.hasSilkTouch();
    }

    public LootTable.Builder applyExplosionDecay(ItemLike item, LootTable.Builder builder) {
        return (LootTable.Builder) super.applyExplosionDecay(item, builder);
    }

    public <T extends LootPoolEntryContainer.Builder<?>> T applyExplosionDecay(ItemLike item, LootPoolEntryContainer.Builder<?> builder) {
        // The raw cast lets a wildcard entry builder meet the helper's self-typed bound. T is
        // unchecked, so a caller expecting the wrong builder type fails with ClassCastException
        // where it uses the result.
        return (T) super.applyExplosionDecay(item, (FunctionUserBuilder) builder);
    }

    public <T extends LootPoolEntryContainer.Builder<?>> T applyExplosionCondition(ItemLike item, LootPoolEntryContainer.Builder<?> builder) {
        return (T) super.applyExplosionCondition(item, builder);
    }
}
