/*
 * Gives each listed mod entity a loot table that drops exactly one of a fixed item every time it
 * is rolled, writing each table through the output consumer passed to generate.
 */
package com.zallerio.underworld.world.loot_table.mod_loot_table;

import com.zallerio.underworld.registry.ModEntities;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.registries.DeferredHolder;

public record UnderworldModEntityLootData(HolderLookup.Provider registries) implements LootTableSubProvider {
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // For example, the REVENANT table yields one rotten flesh, since it has a single entry.
        registerGuaranteedDrop(output, ModEntities.REVENANT, Items.ROTTEN_FLESH);
        registerGuaranteedDrop(output, ModEntities.WIGHT, Items.ROTTEN_FLESH);
        registerGuaranteedDrop(output, ModEntities.SHADOW, Items.ROTTEN_FLESH);
        registerGuaranteedDrop(output, ModEntities.INVISIBLE_STALKER, Items.ROTTEN_FLESH);
        registerGuaranteedDrop(output, ModEntities.GHOUL, Items.ROTTEN_FLESH);

        registerGuaranteedDrop(output, ModEntities.ANCIENT_BONE_LORD, Items.BONE);
        registerGuaranteedDrop(output, ModEntities.LONGDEAD, Items.BONE);
        registerGuaranteedDrop(output, ModEntities.BONE_LORD, Items.BONE);

        registerGuaranteedDrop(output, ModEntities.PHASE_SPIDER, Items.STRING);
        registerGuaranteedDrop(output, ModEntities.DEMON_SPIDER, Items.STRING);
        registerGuaranteedDrop(output, ModEntities.INFERNAL_CREEPER, Items.STRING);

        // A Block can be passed because Block implements ItemLike, so the drop is the block's item
        // form, for example one cobblestone.
        registerGuaranteedDrop(output, ModEntities.EARTH_ELEMENTAL_STONE, Blocks.COBBLESTONE);
        registerGuaranteedDrop(output, ModEntities.EARTH_ELEMENTAL_OBSIDIAN, Blocks.OBSIDIAN);
        registerGuaranteedDrop(output, ModEntities.EARTH_ELEMENTAL_NETHERRACK, Blocks.NETHERRACK);
        registerGuaranteedDrop(output, ModEntities.EARTH_ELEMENTAL_END, Blocks.END_STONE);

        registerGuaranteedDrop(output, ModEntities.HELLHOUND, Items.LEATHER);
        registerGuaranteedDrop(output, ModEntities.NETHERSPAWN_SILVER_FISH, Items.ROTTEN_FLESH);
        registerGuaranteedDrop(output, ModEntities.COPPERSPINE_SILVER_FISH, Items.RAW_COPPER);
        registerGuaranteedDrop(output, ModEntities.HOARY_SILVER_FISH, Items.SNOWBALL);
    }

    /**
     * The holder is cast to EntityType to reach getDefaultLootTable; for a type with no default
     * table that Optional is empty, so nothing is output and no error is raised. Otherwise the
     * table has one pool rolled exactly once, holding one item whose count is set to 1 and with no
     * conditions, so the drop does not depend on how the entity died.
     */
    private void registerGuaranteedDrop(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output,
            DeferredHolder<EntityType<?>, ?> entityHolder, ItemLike item) {
        ((EntityType<?>) entityHolder.get()).getDefaultLootTable().ifPresent(lootKey -> output.accept(lootKey,
                LootTable.lootTable().withPool(
                        LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0F)))))));
    }
}
