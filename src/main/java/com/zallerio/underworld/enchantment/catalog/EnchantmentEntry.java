package com.zallerio.underworld.enchantment.catalog;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Represents a single entry in the catalog, mapping an enchantment, its properties,
 * minimum power requirement, and exclusivity group.
 */
public record EnchantmentEntry(
        ResourceKey<Enchantment> key,
        int weight,
        int maxLevel,
        int minLevel,
        EnchantmentExclusivity exclusivity,
        boolean isTreasure,
        boolean isCurse,
        int minPower
) {
    /**
     * Shorter form for entries that start at level 1; the catalog's register helper always uses
     * it, so every catalog entry has minLevel 1.
     */
    public EnchantmentEntry(ResourceKey<Enchantment> key, int weight, int maxLevel, EnchantmentExclusivity exclusivity, boolean isTreasure, boolean isCurse, int minPower) {
        // The 1 fills the minLevel slot, which sits between maxLevel and exclusivity in the
        // canonical order.
        this(key, weight, maxLevel, 1, exclusivity, isTreasure, isCurse, minPower);
    }
}
