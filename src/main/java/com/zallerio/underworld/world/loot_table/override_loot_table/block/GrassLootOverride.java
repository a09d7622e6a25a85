/*
 * Registers one override, for short grass, built on the provider's shears dispatch table: the
 * shears branch gives the block, and the seed entry below is the drop for every other tool.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/// 草的战利品覆盖实现。
/// 草使用剪刀挖掘时掉落自身，否则有 12.5% 概率掉落 1 个小麦种子。
public class GrassLootOverride implements BlockLootOverrideEntry {
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // A 0.125 chance means about one break in eight drops a seed, so roughly 25 seeds from 200
        // breaks without shears.
        provider.add(Blocks.SHORT_GRASS, (block) ->
                provider.createShearsDispatchTable(block, provider.applyExplosionDecay(block,
                        LootItem.lootTableItem(Items.WHEAT_SEEDS)
                                .when(LootItemRandomChanceCondition.randomChance(0.125F)))));
    }
}
