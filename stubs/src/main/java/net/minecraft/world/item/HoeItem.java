// Stand-in for Minecraft: net.minecraft.world.item.HoeItem.
package net.minecraft.world.item;

public class HoeItem {
}
