/*
 * Registers replacement loot tables for the stone, deepslate and nether ores with the block loot
 * provider it is given. Each add pairs an ore block with a function of that block that builds its
 * table. Single-item ores use the provider's createOreDrop. Redstone, lapis and nether gold get a
 * rolled count plus a Fortune bonus from the two private helpers. Those helpers share the
 * enchantment lookup taken once at the start of register.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * 原版战利品表重写：矿石
 */
public class VanillaOresLootOverride implements BlockLootOverrideEntry {
    /**
     * Each block is added once here, and a stone ore and its deepslate variant are always given
     * the same drop rule.
     */
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // Captured by the redstone, lapis and nether gold lambdas; lookupOrThrow throws if the
        // snapshot has no enchantment registry, so register fails before any table is added.
        HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
        // Coal, copper, iron, gold, diamond, emerald and quartz ores all delegate to createOreDrop
        // with a fixed item and no count range of their own.
        provider.add(Blocks.COAL_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.COAL));
        provider.add(Blocks.DEEPSLATE_COAL_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.COAL));
        provider.add(Blocks.COPPER_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_COPPER));
        provider.add(Blocks.DEEPSLATE_COPPER_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_COPPER));
        provider.add(Blocks.IRON_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_IRON));
        provider.add(Blocks.DEEPSLATE_IRON_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_IRON));
        provider.add(Blocks.GOLD_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_GOLD));
        provider.add(Blocks.DEEPSLATE_GOLD_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.RAW_GOLD));
        provider.add(Blocks.DIAMOND_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.DIAMOND));
        provider.add(Blocks.DEEPSLATE_DIAMOND_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.DIAMOND));
        provider.add(Blocks.EMERALD_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.EMERALD));
        provider.add(Blocks.DEEPSLATE_EMERALD_ORE, (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.EMERALD));
        provider.add(
                Blocks.NETHER_QUARTZ_ORE,
                (Function<Block, LootTable.Builder>) block -> provider.createOreDrop(block, Items.QUARTZ)
        );
        // Redstone uses the additive Fortune helper with a base count of 1 to 5.
        provider.add(
                Blocks.REDSTONE_ORE,
                (Function<Block, LootTable.Builder>) block -> createRedstoneOreDrops(
                        provider,
                        enchantments,
                        block,
                        1.0f,
                        5.0f
                )
        );
        provider.add(
                Blocks.DEEPSLATE_REDSTONE_ORE,
                (Function<Block, LootTable.Builder>) block -> createRedstoneOreDrops(
                        provider,
                        enchantments,
                        block,
                        1.0f,
                        5.0f
                )
        );
        // Lapis uses the multiplying Fortune helper with the same 1 to 5 base.
        provider.add(
                Blocks.LAPIS_ORE,
                (Function<Block, LootTable.Builder>) block -> createMultiOreDrops(
                        provider,
                        enchantments,
                        block,
                        Items.LAPIS_LAZULI,
                        1.0f,
                        5.0f
                )
        );
        provider.add(
                Blocks.DEEPSLATE_LAPIS_ORE,
                (Function<Block, LootTable.Builder>) block -> createMultiOreDrops(
                        provider,
                        enchantments,
                        block,
                        Items.LAPIS_LAZULI,
                        1.0f,
                        5.0f
                )
        );
        // Nether gold ore drops gold nuggets with a wider base of 1 to 8, also multiplied by
        // Fortune.
        provider.add(
                Blocks.NETHER_GOLD_ORE,
                (Function<Block, LootTable.Builder>) block -> createMultiOreDrops(
                        provider,
                        enchantments,
                        block,
                        Items.GOLD_NUGGET,
                        1.0f,
                        8.0f
                )
        );
    }

    /**
     * Redstone dust is fixed, so callers choose only the range. The count is rolled between min
     * and max, then Fortune adds a uniform bonus from zero up to its level: a roll of 3 with
     * Fortune III ends as 3 to 6.
     */
    private LootTable.Builder createRedstoneOreDrops(
            UnderworldBlockLootOverrides provider,
            HolderLookup.RegistryLookup<Enchantment> enchantments,
            Block block,
            float min,
            float max
    ) {
        // The count is set before the bonus applies because the bonus works on the existing stack
        // size. Explosion decay wraps the entry, and the result goes to
        // createSilkTouchDispatchTable.
        return provider.createSilkTouchDispatchTable(
                block,
                provider.applyExplosionDecay(
                        block,
                        LootItem.lootTableItem(Items.REDSTONE)
                                .apply(
                                        SetItemCountFunction.setCount(
                                                UniformGenerator.between(min, max)
                                        )
                                )
                                .apply(
                                        ApplyBonusCount.addUniformBonusCount(
                                                enchantments.getOrThrow(
                                                        Enchantments.FORTUNE
                                                )
                                        )
                                )
                )
        );
    }

    /**
     * Same shape as createRedstoneOreDrops, but the item is chosen by the caller and the ore-bonus
     * formula is used. At Fortune level L above zero, a raw roll from -1 to L is clamped to at
     * least 0, and the count is multiplied by that value plus one. For example, a base of 3 at
     * Fortune II gives 3, 3, 6 or 9, so 3 is twice as likely. Without Fortune the count is
     * unchanged.
     */
    private LootTable.Builder createMultiOreDrops(
            UnderworldBlockLootOverrides provider,
            HolderLookup.RegistryLookup<Enchantment> enchantments,
            Block block,
            Item dropItem,
            float min,
            float max
    ) {
        // getOrThrow runs inside the lambda when this builder is made, and throws if Fortune is
        // absent from the lookup.
        return provider.createSilkTouchDispatchTable(
                block,
                provider.applyExplosionDecay(
                        block,
                        LootItem.lootTableItem(dropItem)
                                .apply(
                                        SetItemCountFunction.setCount(
                                                UniformGenerator.between(min, max)
                                        )
                                )
                                .apply(
                                        ApplyBonusCount.addOreBonusCount(
                                                enchantments.getOrThrow(
                                                        Enchantments.FORTUNE
                                                )
                                        )
                                )
                )
        );
    }
}
