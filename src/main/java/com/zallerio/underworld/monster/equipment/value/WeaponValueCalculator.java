/*
 * Scores an item stack as a weapon by summing the amounts of the attack-damage attribute modifiers
 * in its ATTRIBUTE_MODIFIERS component, giving one number that stacks can be compared by.
 */
package com.zallerio.underworld.monster.equipment.value;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class WeaponValueCalculator {
    public static double getWeaponValue(ItemStack stack) {
        // Empty stacks and stacks without attribute modifiers score 0.
        if (stack.isEmpty()) return 0;

        double value = 0;

        ItemAttributeModifiers modifiers = stack.getComponents()
                .get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) return 0;
        // The modifier's operation is not read, so every amount counts as a flat addition.
        // Example: entries of attack damage +5 and attack speed -2.4 score 5.
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            // Only attack damage counts, each amount added as-is.
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)) {
                value += entry.modifier().amount();
            }
        }
        return value;
    }
}
