/*
 * Per-mob record of which item sits in each slot name and how it got there, kept in two maps with
 * the same keys. setEquipment stores a copy of the stack, so later changes to the caller's stack
 * do not reach the record.
 */
package com.zallerio.underworld.monster.equipment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class MonsterEquipmentData {

    private final Map<String, ItemStack> equipment = new HashMap<>();

    private final Map<String, EquipmentSource> sources = new HashMap<>();

    public void setEquipment(String slot, ItemStack stack, EquipmentSource source) {

        equipment.put(slot, stack.copy());
        sources.put(slot, source);
    }

    public ItemStack getEquipment(String slot) {
        return equipment.get(slot);
    }

    public EquipmentSource getSource(String slot) {
        return sources.get(slot);
    }

    /**
     * False for a slot that was never set, because its null source is not PICKUP.
     */
    public boolean isPickupEquipment(String slot) {
        return sources.get(slot) == EquipmentSource.PICKUP;
    }
}
