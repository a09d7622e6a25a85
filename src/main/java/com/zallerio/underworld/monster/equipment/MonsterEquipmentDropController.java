/*
 * Translates EquipmentSlot into the string slot names MonsterEquipmentManager uses. A slot drops
 * only when it is recorded as picked-up equipment, and suppression is the exact inverse.
 */
package com.zallerio.underworld.monster.equipment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;

public class MonsterEquipmentDropController {

    public static boolean shouldDrop(Mob mob, EquipmentSlot slot) {

        return MonsterEquipmentManager.shouldDrop(mob, slot.getName());
    }

    public static boolean shouldSuppressDrop(Mob mob, EquipmentSlot slot) {

        return !shouldDrop(mob, slot);
    }
}
