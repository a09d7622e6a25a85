/*
 * Table kinds, each carrying the power ceiling it allows; NONE has zero and marks an unregistered
 * block.
 */
package com.zallerio.underworld.enchantment;

public enum EnchantmentTableType {
    DIAMOND(80),
    EMERALD(52),
    NONE(0);

    private final int maxPower;

    EnchantmentTableType(int maxPower) {
        this.maxPower = maxPower;
    }

    public int getMaxPower() {
        return maxPower;
    }
}
