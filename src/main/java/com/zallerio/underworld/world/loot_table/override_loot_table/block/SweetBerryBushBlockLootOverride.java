/*
 * Gives the sweet berry bush one drop table whose single entry has no condition, so a bare bush
 * and a full one drop alike.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/// 甜浆果丛的战利品覆盖实现。
/// 甜浆果丛被破坏时掉落 1 个甜浆果。
public class SweetBerryBushBlockLootOverride implements BlockLootOverrideEntry {
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // SetItemCountFunction fixes the stack at exactly 1; the entry is then passed to the
        // provider's explosion decay, as the crop overrides do, and the pool keeps its default
        // single roll.
        provider.add(Blocks.SWEET_BERRY_BUSH, (block) -> LootTable.lootTable().withPool(LootPool.lootPool()
                .add(provider.applyExplosionDecay(block, LootItem.lootTableItem(Items.SWEET_BERRIES)
                        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1F)))))));
    }
}
