/*
 * Keeps one MonsterEquipmentData per mob UUID in a concurrent map and decides equipment drops from
 * it. tryEquipBetterEquipment compares a stack with the current item, drops the replaced item if
 * it was itself picked up, equips a copy and records the slot as PICKUP. After that, shouldDrop
 * returns true for that slot. Entries stay until remove or clear is called.
 */
package com.zallerio.underworld.monster.equipment;

import com.zallerio.underworld.monster.equipment.value.EquipmentCompareHelper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class MonsterEquipmentManager {

    private static final Map<UUID, MonsterEquipmentData> DATA =
            new ConcurrentHashMap<>();

    public static boolean hasData(Mob mob) {
        if (mob == null) {
            return false;
        }
        return DATA.containsKey(mob.getUUID());
    }

    /**
     * Creates the entry on first use. If two threads race, putIfAbsent keeps one instance, and the
     * thread that lost uses the winner's object, so both write to the same record.
     */
    public static MonsterEquipmentData getData(Mob mob) {

        if (mob == null) {
            return null;
        }

        UUID uuid = mob.getUUID();

        MonsterEquipmentData data = DATA.get(uuid);

        if (data == null) {

            data = new MonsterEquipmentData();

            MonsterEquipmentData existing =
                    DATA.putIfAbsent(uuid, data);

            if (existing != null) {
                data = existing;
            }
        }

        return data;
    }

    public static void registerSpawnEquipment(Mob mob,
                                              String slot,
                                              ItemStack stack) {

        MonsterEquipmentData data = getData(mob);

        if (data != null) {
            data.setEquipment(slot, stack, EquipmentSource.SPAWN);
        }
    }

    public static void registerPickupEquipment(Mob mob,
                                               String slot,
                                               ItemStack stack) {

        MonsterEquipmentData data = getData(mob);

        if (data != null) {
            data.setEquipment(slot, stack, EquipmentSource.PICKUP);
        }
    }

    /**
     * Uses getExistingData so that a query never creates an entry; a mob with no record drops
     * nothing.
     */
    public static boolean shouldDrop(Mob mob, String slot) {

        MonsterEquipmentData data =
                getExistingData(mob);

        if (data == null) {
            return false;
        }

        return data.isPickupEquipment(slot);
    }

    public static boolean tryEquipBetterEquipment(Mob mob, ItemStack stack) {

        if (mob == null || stack.isEmpty()) {
            return false;
        }

        EquipmentSlot slot = mob.getEquipmentSlotForItem(stack);

        ItemStack current = mob.getItemBySlot(slot);

        // isBetter decides. If the new item is not better, the mob is left unchanged and the
        // method returns false.
        if (!EquipmentCompareHelper.isBetter(current, stack, slot)) {
            return false;
        }

        // Drops the replaced item if it was picked up, so it is not lost.
        if (!current.isEmpty() && shouldDrop(mob, slot.getName())) {
            mob.level().addFreshEntity(new ItemEntity(mob.level(),
                    mob.getX(), mob.getY(), mob.getZ(), current.copy()));
        }

        // Equips a copy, so the stack passed in is not placed on the mob.
        mob.setItemSlot(slot, stack.copy());

        // Recorded under the slot's name, the same string MonsterEquipmentDropController passes to
        // shouldDrop, so the PICKUP mark is found for this slot.
        registerPickupEquipment(mob, slot.getName(), stack);

        // Marks the slot for a guaranteed drop, matching its PICKUP record.
        mob.setGuaranteedDrop(slot);

        return true;
    }

    /**
     * Looks up the entry without creating one; returns null when the mob has no record.
     */
    public static MonsterEquipmentData getExistingData(Mob mob) {

        if (mob == null) {
            return null;
        }

        return DATA.get(mob.getUUID());
    }

    public static void remove(Mob mob) {

        if (mob == null) {
            return;
        }

        DATA.remove(mob.getUUID());
    }

    public static void clear() {
        DATA.clear();
    }
}
