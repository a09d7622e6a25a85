// Stand-in for Minecraft: net.minecraft.world.item.ItemUtils.
package net.minecraft.world.item;

public class ItemUtils {
}
