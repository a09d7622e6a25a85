// Stand-in for Minecraft: net.minecraft.world.item.equipment.ArmorMaterial.
package net.minecraft.world.item.equipment;

public class ArmorMaterial {
}
