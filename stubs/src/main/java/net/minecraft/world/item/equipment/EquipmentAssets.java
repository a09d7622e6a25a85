// Stand-in for Minecraft: net.minecraft.world.item.equipment.EquipmentAssets.
package net.minecraft.world.item.equipment;

public class EquipmentAssets {
}
