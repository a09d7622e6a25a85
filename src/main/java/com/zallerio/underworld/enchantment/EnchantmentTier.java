/*
 * Material tiers, each carrying a display name, a power ceiling and the experience cost that
 * UnderworldEnchantmentCalculator uses for slot 2 and divides down for the lower slots. NONE has
 * all zero values and is the only tier that cannot be enchanted.
 */
package com.zallerio.underworld.enchantment;

public enum EnchantmentTier {
    NONE("None", 0, 0),
    COPPER("Copper", 28, 5300),
    SILVER("Silver", 28, 5300),
    IRON("Iron", 28, 5300),
    ANCIENT_METAL("Ancient Metal", 35, 6500),
    GOLD("Gold", 40, 7500),
    MITHRIL("Mithril", 53, 10000),
    ADAMANTITE("Adamantite", 80, 15000);

    private final String name;
    private final int maxPower;
    private final int maxExperienceCost;

    EnchantmentTier(String name, int maxPower, int maxExperienceCost) {
        this.name = name;
        this.maxPower = maxPower;
        this.maxExperienceCost = maxExperienceCost;
    }

    public String getName() {
        return name;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxExperienceCost() {
        return maxExperienceCost;
    }

    public boolean canEnchant() {
        return this != NONE;
    }
}
