/*
 * Adapts per-entity loot overrides to the entity loot sub-provider. generate(output) stores the
 * consumer in currentOutput, runs every entry, and then clears the field. Each entry calls back
 * into add on this object, so while the field is set every table goes straight to that entity's
 * default loot table key. Outside that window, add falls back to the parent's own handling. Two
 * public helpers expose protected parent builders to the entries.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.entity;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.EntityLootOverrideEntry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;

/**
 * <p>实体死亡战利品表重写入口：收集各实体的 LootOverride 策略并统一派发。</p>
 * <p>在 {@link #generate(BiConsumer)} 期间，{@link #add} 直接将表写入传入的 output；
 * 其余情况交给 {@link net.minecraft.data.loot.EntityLootSubProvider} 的默认实现。</p>
 *
 * <p>维护流程：</p>
 * <ul>
 *     <li>登记一条新的 Builder 到 {@link #ENTRIES}；</li>
 *     <li>在 {@link #generate()} 中遍历并调用 {@link EntityLootOverrideEntry#register}。</li>
 * </ul>
 */
public class UnderworldEntityLootOverrides extends EntityLootSubProvider {

    private static final List<EntityLootOverrideEntry> ENTRIES = List.of(
            new LivestockMeatLootOverride(),
            new ZombieLootOverride(),
            new HuskLootOverride(),
            new ZombieVillagerLootOverride(),
            new DrownedLootOverride(),
            new IronGolemLootOverride(),
            new CopperGolemLootOverride()
    );

    /**
     * Non-null only during generate(output); null makes add defer to the parent.
     */
    private BiConsumer<ResourceKey<LootTable>, LootTable.Builder> currentOutput;

    public UnderworldEntityLootOverrides(HolderLookup.Provider registries) {
        // Every registered feature flag is passed as enabled.
        super(FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.currentOutput = output;
        // Entries receive this instance, so their add calls land in the overridden add below.
        this.generate();
        this.currentOutput = null;
    }

    /**
     * 实体战利品表生成入口：逐条执行 Builder 注册。
     */
    public void generate() {
        for (EntityLootOverrideEntry entry : ENTRIES) {
            entry.register(this, this.registries);
        }
    }

    @Override
    public void add(EntityType<?> entityType, LootTable.Builder builder) {
        if (this.currentOutput != null) {
            // Entity types without a default loot table key are skipped without error.
            entityType.getDefaultLootTable().ifPresent(key -> this.currentOutput.accept(key, builder));
        } else {
            super.add(entityType, builder);
        }
    }

    // region 提供给构建辅助的内部快捷方法，透出父类的受保护实现
    public AnyOfCondition.Builder smeltLootCondition() {
        // Public wrapper so entries outside the subclass can reuse the parent's smelting
        // condition.
        return shouldSmeltLoot();
    }

    // 按染料颜色分派到原版羊毛战利品表的池
    public LootPool.Builder sheepDispatchPool() {
        return createSheepDispatchPool(BuiltInLootTables.SHEEP_BY_DYE);
    }
    // endregion

}
