/*
 * Replaces the drops of wheat, carrots, potatoes and beetroots with a table built by single, each
 * registered with the provider through a lambda that receives the block. The tables carry no
 * condition on the crop's age, so a freshly planted crop drops the same one item as a ripe one.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/// 农作物的战利品覆盖实现。
/// 小麦掉落 1 个小麦种子；胡萝卜、马铃薯和甜菜根掉落 1 个自身的种植物品。
public class CropsLootOverride implements BlockLootOverrideEntry {
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        provider.add(Blocks.WHEAT, (block) -> single(provider, block, Items.WHEAT_SEEDS));
        provider.add(Blocks.CARROTS, (block) -> single(provider, block, Items.CARROT));
        provider.add(Blocks.POTATOES, (block) -> single(provider, block, Items.POTATO));
        provider.add(Blocks.BEETROOTS, (block) -> single(provider, block, Items.BEETROOT_SEEDS));
    }

    /**
     * The pool keeps its default of one roll and holds one entry, which is routed through the
     * provider's explosion decay for the broken block.
     */
    private static LootTable.Builder single(UnderworldBlockLootOverrides provider, Block block, Item item) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(provider.applyExplosionDecay(block, LootItem.lootTableItem(item))));
    }
}
