package com.zallerio.underworld.world.loot_table.override_loot_table.api;

import com.zallerio.underworld.world.loot_table.override_loot_table.block.UnderworldBlockLootOverrides;

import net.minecraft.core.HolderLookup;

///
/// # Underworld 数据生成：方块战利品生成逻辑提供者
/// 通过[UnderworldBlockLootOverrides]生成 Underworld 的战利品表数据。
/// 你需要实现这个接口来提供 Underworld 的战利品生成逻辑。
@FunctionalInterface
public interface BlockLootOverrideEntry {
    // 注册方法
    void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries);
}
