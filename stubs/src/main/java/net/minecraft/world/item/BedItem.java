// Stand-in for Minecraft: net.minecraft.world.item.BedItem.
package net.minecraft.world.item;

public class BedItem {
}
