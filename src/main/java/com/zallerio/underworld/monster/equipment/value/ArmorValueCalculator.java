/*
 * Scores an item stack as armor by adding up its armor attribute modifier amounts plus half of its
 * armor toughness amounts. Empty stacks and stacks with no attribute-modifier component score 0.
 */
package com.zallerio.underworld.monster.equipment.value;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorValueCalculator {
    public static double getArmorValue(ItemStack stack) {
        if (stack.isEmpty()) return 0;

        double value = 0;

        ItemAttributeModifiers modifiers = stack.getComponents()
                .get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) return 0;
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {

            if (entry.attribute().equals(Attributes.ARMOR)) {
                value += entry.modifier().amount();
            }

            if (entry.attribute().equals(Attributes.ARMOR_TOUGHNESS)) {
                // Toughness counts at half weight, and each amount is added whatever the
                // modifier's operation. For example, armor 8 and toughness 2 score 8 + 2 * 0.5 =
                // 9.
                value += entry.modifier().amount() * 0.5;
            }
        }
        return value;
    }
}
