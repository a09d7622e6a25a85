// Stand-in for Minecraft: net.minecraft.world.item.AxeItem.
package net.minecraft.world.item;

public class AxeItem {
}
