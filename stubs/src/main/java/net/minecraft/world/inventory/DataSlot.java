// Stand-in for Minecraft: net.minecraft.world.inventory.DataSlot.
package net.minecraft.world.inventory;

public class DataSlot {
}
