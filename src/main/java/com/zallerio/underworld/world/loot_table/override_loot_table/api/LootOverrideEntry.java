/*
 * Single-method contract for loot sources that put finished table builders straight into an output
 * consumer keyed by loot table key, given a registry lookup.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.api;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

///
/// # 战利品表注册入口
/// 任何实现该接口的类都可以为 Underworld 注册战利品表覆盖。
///
/// ## 方便使用
/// 想要使用该接口，需要实现注册方法。
@FunctionalInterface
public interface LootOverrideEntry {
    void register(HolderLookup.Provider registries, BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);
}
