// Stand-in for Minecraft: net.minecraft.world.entity.EquipmentSlotGroup.
package net.minecraft.world.entity;

public class EquipmentSlotGroup {
}
