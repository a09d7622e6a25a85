/*
 * Exposes the experience cost an enchanting menu holds for a given slot.
 */
package com.zallerio.underworld.enchantment;

public interface IUnderworldEnchantmentMenu {
    int underworld$getXpCost(int slot);
}
