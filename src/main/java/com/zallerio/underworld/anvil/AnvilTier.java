/*
 * Tiers are ranked by declaration order, which AnvilRepairManager compares by ordinal, and each
 * carries the full durability a new anvil starts with.
 */
package com.zallerio.underworld.anvil;

public enum AnvilTier {
    COPPER(1920),
    SILVER(1920),
    GOLD(1920),
    IRON(3840),
    ANCIENT_METAL(7680),
    MITHRIL(30720),
    ADAMANTIUM(122880);

    private final int durability;

    AnvilTier(int durability) {
        this.durability = durability;
    }

    public int getDurability() {
        return durability;
    }
}
