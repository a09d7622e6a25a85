/*
 * Replaces the dead bush table so that shears drop the bush itself and any other break may drop
 * one stick.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/// 枯树丛的战利品覆盖实现。
/// 枯树丛使用剪刀挖掘时掉落自身，否则有概率掉落 1 个木棍。
///
/// # 备注
/// - 枯树丛的基础掉落为木棍，概率为 50%。
public class DeadBushLootOverride implements BlockLootOverrideEntry {
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // The shears dispatch table drops the block when shears are used and otherwise falls
        // through to the stick entry. That entry must first survive an explosion and then pass a
        // 0.5 roll, so an ordinary break yields either no stick or exactly one.
        provider.add(Blocks.DEAD_BUSH, (block) ->
                provider.createShearsDispatchTable(block, provider.applyExplosionCondition(block,
                        LootItem.lootTableItem(Items.STICK)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1F)))
                                .when(LootItemRandomChanceCondition.randomChance(0.5F)))));
    }
}
