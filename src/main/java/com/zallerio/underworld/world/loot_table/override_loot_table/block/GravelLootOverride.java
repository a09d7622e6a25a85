/*
 * Replaces the gravel table with one ranked list of possible drops that ends in gravel itself.
 * Silk Touch returns the block; otherwise one alternatives entry picks the first item whose random
 * chance passes, so at most one item drops per break.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.registry.ModItems;
import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/// 沙砾的战利品覆盖实现。
///
/// # 掉落概率
/// - 燧石碎片：15.6%
/// - 铜粒：5.6%
/// - 银粒：1.85%
/// - 燧石：1.04%
/// - 金粒：0.617%
/// - 黑曜石碎片：0.206%
/// - 绿宝石碎片：0.0686%
/// - 钻石碎片：0.0229%
/// - 秘银粒：0.00762%
/// - 寒铁粒：0.00381%
public class GravelLootOverride implements BlockLootOverrideEntry {
    ///
    /// # 沙砾的掉落物
    /// 用于存储沙砾可能掉落的物品。
    public record GravelDropEntry(Supplier<? extends ItemLike> itemSupplier, float chance) {
        /**
         * Calls the supplier on each use, which lets vanilla items wrapped in lambdas sit beside
         * mod item suppliers in one list.
         */
        public ItemLike getItem() {
            return itemSupplier.get();
        }
    }

    /// 沙砾掉落物列表
    private static final List<GravelDropEntry> DROPS = List.of(
            new GravelDropEntry(ModItems.ADAMANTIUM_NUGGET, 3.810394e-05F),
            new GravelDropEntry(ModItems.MITHRIL_NUGGET, 7.620789e-05F),
            new GravelDropEntry(ModItems.DIAMOND_SHARD, 0.00022862368F),
            new GravelDropEntry(ModItems.EMERALD_SHARD, 0.00068587105F),
            new GravelDropEntry(ModItems.OBSIDIAN_SHARD, 0.002057613F),
            new GravelDropEntry(() -> Items.GOLD_NUGGET, 0.0061728396F),
            new GravelDropEntry(() -> Items.FLINT, 0.010416667F),
            new GravelDropEntry(ModItems.SILVER_NUGGET, 0.018518519F),
            new GravelDropEntry(() -> Items.COPPER_NUGGET, 0.055555556F),
            new GravelDropEntry(ModItems.FLINT_SHARD, 0.15625F));

    /**
     * Returns the shared list built by List.of, which is unmodifiable.
     */
    public static List<GravelDropEntry> getDrops() {
        return DROPS;
    }

    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // There is one slot per listed drop plus one for the unconditional gravel fallback, so ten
        // drops give eleven slots.
        LootPoolEntryContainer.Builder<?>[] poolEntries = new LootPoolEntryContainer.Builder<?>[DROPS.size() + 1];
        for (int i = 0; i < DROPS.size(); i++) {
            GravelDropEntry entry = DROPS.get(i);
            // Entries keep list order, rarest first, and the alternatives entry tests them in
            // turn. Each later chance therefore applies only after every earlier roll failed; for
            // example, the flint shard's 0.15625 is reached only after nine misses.
            poolEntries[i] = LootItem.lootTableItem(entry.getItem())
                    .when(LootItemRandomChanceCondition.randomChance(entry.chance()));
        }
        // 最后添加一个条目，保证一定有东西掉落。
        poolEntries[DROPS.size()] = LootItem.lootTableItem(Blocks.GRAVEL);

        // The explosion condition wraps the whole alternatives entry, so an exploded block either
        // gets the full ranked roll or drops nothing, not even the gravel fallback.
        provider.add(Blocks.GRAVEL, (block) ->
                provider.createSilkTouchDispatchTable(block, provider.applyExplosionCondition(block, AlternativesEntry.alternatives(poolEntries))));
    }
}
