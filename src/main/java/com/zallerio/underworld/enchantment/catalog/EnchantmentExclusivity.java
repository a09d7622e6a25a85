package com.zallerio.underworld.enchantment.catalog;

/**
 * Exclusivity groups used to mimic Minecraft's standard enchantment conflict logic
 * without dynamic vanilla registry checks.
 */
public enum EnchantmentExclusivity {
    NONE,                 // Can coexist freely with any other enchantment (e.g., Smite + Fire Aspect)
    DAMAGE,               // Conflicts with other damage enchantments (Sharpness, Smite, Bane of Arthropods)
    PROTECTION,           // Conflicts with other protection types (Protection, Projectile Protection, Fire Protection, Blast Protection)
    MINING,               // Conflicts with Silk Touch and Fortune
    BOOTS_WALK,           // Conflicts with Frost Walker and Depth Strider
    CROSSBOW_ATTACK,      // Conflicts with Piercing and Multishot
    TRIDENT_PROPULSION,   // Conflicts with Loyalty, Riptide, and Channeling
    /**
     * On bows Mending is registered with this group so it pairs with Infinity; the shared
     * durability helper gives Mending NONE on every other category.
     */
    BOW_AMMO              // Mending conflicts with Infinity
}
