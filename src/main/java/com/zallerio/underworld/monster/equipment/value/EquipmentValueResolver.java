/*
 * Sends an item stack to the weapon or armor scorer according to its equipment slot. Empty stacks
 * score 0.
 */
package com.zallerio.underworld.monster.equipment.value;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class EquipmentValueResolver {

    public static double getValue(ItemStack stack, EquipmentSlot slot) {

        if (stack.isEmpty()) {
            return 0;
        }

        return switch (slot) {

            case MAINHAND, OFFHAND ->
                    WeaponValueCalculator.getWeaponValue(stack);

            case HEAD, CHEST, LEGS, FEET ->
                    ArmorValueCalculator.getArmorValue(stack);

            // Slots other than the hands and the four armor slots score 0, so comparisons in them
            // never report an improvement.
            default -> 0;
        };
    }
}
