// Stand-in for Minecraft: net.minecraft.world.item.ItemDisplayContext.
package net.minecraft.world.item;

public class ItemDisplayContext {
}
