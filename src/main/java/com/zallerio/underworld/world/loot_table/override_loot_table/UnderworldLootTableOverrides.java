/*
 * Builds replacement loot tables for existing game content by running seven sub-generators against
 * one shared registry lookup and one output consumer. The block, block-interaction, chest, entity,
 * gift and piglin-barter generators are each built with the registries and then asked to generate
 * into the output. The archaeology one instead receives both the registries and the output through
 * its register call. They run in a fixed sequence, so what the consumer does with a key written
 * twice depends on that order.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table;

import com.zallerio.underworld.world.loot_table.override_loot_table.archaeology.ArchaeologyLootDataOverride;
import com.zallerio.underworld.world.loot_table.override_loot_table.block.UnderworldBlockLootOverrides;
import com.zallerio.underworld.world.loot_table.override_loot_table.block_interact.UnderworldBlockInteractLootOverrides;
import com.zallerio.underworld.world.loot_table.override_loot_table.chest.UnderworldChestLootOverrides;
import com.zallerio.underworld.world.loot_table.override_loot_table.entity.UnderworldEntityLootOverrides;
import com.zallerio.underworld.world.loot_table.override_loot_table.gift.UnderworldGiftLootOverrides;
import com.zallerio.underworld.world.loot_table.override_loot_table.piglin_barter.UnderworldPiglinBarterLootOverrides;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

///
/// # Underworld 数据生成
/// 该类用于覆盖原版战利品表，生成 Underworld 专用的战利品表数据。
/// 然后根据各个子生成器中的逻辑生成 Underworld 的战利品表数据。
public final class UnderworldLootTableOverrides {
    /**
     * The private constructor leaves the class usable only through the static applyOverrides.
     */
    private UnderworldLootTableOverrides() { }

    ///
    /// # 注册所有 Underworld 战利品表覆盖
    /// 调用此方法时，会创建所有 Underworld 战利品表生成器，并将它们的生成逻辑应用到传入的 BiConsumer 中。
    public static void applyOverrides(HolderLookup.Provider registries,
            BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // 方块战利品
        new UnderworldBlockLootOverrides(registries).generate(output);
        // 方块互动战利品
        new UnderworldBlockInteractLootOverrides(registries).generate(output);
        // 箱子战利品
        new UnderworldChestLootOverrides(registries).generate(output);
        // 实体战利品
        new UnderworldEntityLootOverrides(registries).generate(output);
        // 考古战利品
        new ArchaeologyLootDataOverride().register(registries, output);
        // 礼物战利品
        new UnderworldGiftLootOverrides(registries).generate(output);
        // 猪人交易战利品
        new UnderworldPiglinBarterLootOverrides(registries).generate(output);
    }
}
