// Stand-in for Minecraft: net.minecraft.world.entity.EquipmentTable.
package net.minecraft.world.entity;

public record EquipmentTable() {
}
