/*
 * Single-method contract for entity loot overrides: an implementation receives the entity
 * generator and the registry lookup, and adds its tables through that generator.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.api;

import com.zallerio.underworld.world.loot_table.override_loot_table.entity.UnderworldEntityLootOverrides;

import net.minecraft.core.HolderLookup;

///
/// # Underworld 数据生成：实体战利品生成逻辑提供者
/// 通过[UnderworldEntityLootOverrides]生成 Underworld 的战利品表数据。
/// 你需要实现这个接口来提供 Underworld 的战利品生成逻辑
@FunctionalInterface
public interface EntityLootOverrideEntry {
    public void register(UnderworldEntityLootOverrides provider, HolderLookup.Provider registries);
}
