// Stand-in for Minecraft: net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

public class BowItem {
}
