// Stand-in for Minecraft: net.minecraft.world.item.equipment.ArmorType.
package net.minecraft.world.item.equipment;

public class ArmorType {
}
