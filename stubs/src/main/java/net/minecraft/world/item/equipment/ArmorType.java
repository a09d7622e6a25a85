// Stand-in for Minecraft: net.minecraft.world.item.equipment.ArmorType.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public enum ArmorType {
    HELMET(EquipmentSlot.HEAD, 11, "helmet"),
    CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"),
    LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
    BOOTS(EquipmentSlot.FEET, 13, "boots"),
    BODY(EquipmentSlot.BODY, 16, "body");

    private final EquipmentSlot slot;
    private final int unitDurability;
    private final String name;

    ArmorType(EquipmentSlot slot, int unitDurability, String name) {
        this.slot = slot;
        this.unitDurability = unitDurability;
        this.name = name;
    }

    public int getDurability(int multiplier) {
        return unitDurability * multiplier;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }

    public String getName() {
        return name;
    }

    public String getSerializedName() {
        return name;
    }
}
