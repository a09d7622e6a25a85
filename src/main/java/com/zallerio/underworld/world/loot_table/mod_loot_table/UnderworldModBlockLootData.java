/*
 * Defines block loot for the mod's crafting tables, furnaces, anvils, metal blocks, enchanting
 * tables, rune stones and ores. Every table goes through the overridden add, which records its
 * block in knownBlocks. getKnownBlocks hands that same set back to the base class, so the base
 * class's check for blocks lacking a table covers only blocks that already received one.
 */
package com.zallerio.underworld.world.loot_table.mod_loot_table;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public class UnderworldModBlockLootData extends BlockLootSubProvider {
    private final Set<Block> knownBlocks = new HashSet<>();

    public UnderworldModBlockLootData(HolderLookup.Provider registries) {
        // An empty explosion-resistant set means none of these blocks are exempt from explosion
        // decay, and enabling all feature flags keeps every block from being excluded by its flag.
        super(Collections.emptySet(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        return knownBlocks;
    }

    @Override
    protected void add(Block block, LootTable.Builder builder) {
        // dropSelf and the function form of add both end in this overload, so recording here
        // catches every table built in generate.
        knownBlocks.add(block);
        super.add(block, builder);
    }

    @Override
    protected void generate() {
        dropSelf(ModBlocks.FLINT_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.COPPER_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.SILVER_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.GOLD_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.IRON_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.ANCIENT_METAL_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.MITHRIL_CRAFTING_TABLE.get());
        dropSelf(ModBlocks.ADAMANTIUM_CRAFTING_TABLE.get());

        dropSelf(ModBlocks.CLAY_FURNACE.get());
        dropSelf(ModBlocks.LARGE_CLAY_FURNACE.get());
        dropSelf(ModBlocks.COBBLESTONE_FURNACE.get());
        dropSelf(ModBlocks.OBSIDIAN_FURNACE.get());
        dropSelf(ModBlocks.NETHERRACK_FURNACE.get());

        dropSelf(ModBlocks.COPPER_ANVIL.get());
        dropSelf(ModBlocks.SILVER_ANVIL.get());
        dropSelf(ModBlocks.GOLD_ANVIL.get());
        dropSelf(ModBlocks.ANCIENT_METAL_ANVIL.get());
        dropSelf(ModBlocks.MITHRIL_ANVIL.get());
        dropSelf(ModBlocks.ADAMANTIUM_ANVIL.get());

        dropSelf(ModBlocks.RAW_SILVER_BLOCK.get());
        dropSelf(ModBlocks.RAW_MITHRIL_BLOCK.get());
        dropSelf(ModBlocks.RAW_ADAMANTIUM_BLOCK.get());
        dropSelf(ModBlocks.SILVER_BLOCK.get());
        dropSelf(ModBlocks.ANCIENT_METAL_BLOCK.get());
        dropSelf(ModBlocks.MITHRIL_BLOCK.get());
        dropSelf(ModBlocks.ADAMANTIUM_BLOCK.get());

        dropSelf(ModBlocks.EMERALD_ENCHANTING_TABLE.get());
        dropSelf(ModBlocks.ENHANCEMENT_TABLE.get());

        // The loop covers indexes 0 to 15, so both rune stone arrays need at least 16 entries.
        for (int i = 0; i < 16; i++) {
            dropSelf(ModBlocks.MITHRIL_RUNE_STONES[i].get());
            dropSelf(ModBlocks.ADAMANTIUM_RUNE_STONES[i].get());
        }

        // createOreDrop drops the ore block itself under Silk Touch and otherwise the raw item,
        // raised by Fortune.
        add(ModBlocks.SILVER_ORE.get(), block -> createOreDrop(block, ModItems.RAW_SILVER.get()));
        add(ModBlocks.MITHRIL_ORE.get(), block -> createOreDrop(block, ModItems.RAW_MITHRIL.get()));
        add(ModBlocks.ADAMANTIUM_ORE.get(), block -> createOreDrop(block, ModItems.RAW_ADAMANTIUM.get()));
    }
}
