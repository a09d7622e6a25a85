package com.zallerio.underworld.world.loot_table.mod_loot_table;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Holds one entry point that fills a shared output consumer from the block, entity and chest loot
 * providers, in that order.
 */
public final class UnderworldModLootData {
    private UnderworldModLootData() {
    }

    /**
     * 生成所有 Underworld 模组专属的战利品表数据（方块掉落、实体掉落、容器物品等）。
     *
     * @param registries 注册表查询
     * @param output 消费并收集生成的表定义
     */
    public static void generateModTables(HolderLookup.Provider registries,
            BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // The block provider runs through its public generate(output), which calls the protected
        // generate() and then checks the tables against its known blocks.
        new UnderworldModBlockLootData(registries).generate(output);
        new UnderworldModEntityLootData(registries).generate(output);
        new UnderworldModChestLootData(registries).generate(output);
    }
}
