// Stand-in for Minecraft: net.minecraft.world.item.equipment.Equippable.
package net.minecraft.world.item.equipment;

public class Equippable {
}
