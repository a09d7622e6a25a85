/*
 * Collects villager gift loot overrides and writes them during a loot table sub-provider run. It
 * passes the record's registry snapshot and the output to each listed entry in order.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.gift;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.LootOverrideEntry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * <p>村民送礼品战利品表重写入口：收集各职业的 GiftLootOverride 策略并统一派发。</p>
 * <p>维护流程：</p>
 * <ul>
 *     <li>新增职业时，创建对应的 GiftLootOverride 实现类（放在 gift 子包中）并在此处登记一次。</li>
 * </ul>
 * @param registries 来自数据生成系统的注册表快照，传递给各个实现类。
 */
public record UnderworldGiftLootOverrides(HolderLookup.Provider registries) implements LootTableSubProvider {

    /**
     * Three entries, one for each profession named here, are created once as shared static
     * instances.
     */
    private static final List<LootOverrideEntry> ENTRIES = List.of(
            new ArmorerGiftLootOverride(),
            new ToolsmithGiftLootOverride(),
            new WeaponsmithGiftLootOverride()
    );

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // generate itself writes nothing; every table comes from an entry.
        for (LootOverrideEntry entry : ENTRIES) {
            entry.register(registries, output);
        }
    }
}
