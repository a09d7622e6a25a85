/*
 * Builds loot conditions that pass only when the loot's origin lies in a given dimension, with
 * shortcuts for the three vanilla dimensions and the mod's own.
 */
package com.zallerio.underworld.world.loot_table.helper;

import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * 战利品表中维度检查条件的辅助方法，避免在每条 Loot pool 中重复编写。
 */
public final class DimensionLootHelper {
    private DimensionLootHelper() {
    }

    /**
     * Key with id underworld:underworld; inUnderworld matches against it, so it must equal the id
     * the dimension is registered under.
     */
    public static final ResourceKey<Level> UNDERWORLD_DIMENSION = ResourceKey.create(
            Registries.DIMENSION, Identifier.fromNamespaceAndPath("underworld", "underworld"));

    /**
     * 生成一个检查当前掉落所在位置维度的 Builder。
     */
    public static LootItemCondition.Builder inDimension(ResourceKey<Level> dimensionKey) {
        // Only the dimension is set on the predicate, so position, biome and structure are not
        // checked and any origin in that dimension passes.
        return LocationCheck.checkLocation(LocationPredicate.Builder.location()
                .setDimension(dimensionKey));
    }

    public static LootItemCondition.Builder inOverworld() {
        return inDimension(Level.OVERWORLD);
    }

    public static LootItemCondition.Builder inNether() {
        return inDimension(Level.NETHER);
    }

    public static LootItemCondition.Builder inEnd() {
        return inDimension(Level.END);
    }

    public static LootItemCondition.Builder inUnderworld() {
        return inDimension(UNDERWORLD_DIMENSION);
    }
}
