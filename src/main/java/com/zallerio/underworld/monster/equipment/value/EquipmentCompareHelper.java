/*
 * Decides whether a new item beats an old one in a given slot by comparing the slot-specific
 * scores from the value resolver. Ties return false.
 */
package com.zallerio.underworld.monster.equipment.value;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class EquipmentCompareHelper {

    public static boolean isBetter(ItemStack oldItem,
                                   ItemStack newItem,
                                   EquipmentSlot slot) {

        double oldValue = EquipmentValueResolver.getValue(oldItem, slot);
        double newValue = EquipmentValueResolver.getValue(newItem, slot);

        return newValue > oldValue;
    }
}
