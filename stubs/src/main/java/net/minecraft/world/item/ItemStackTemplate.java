// Stand-in for Minecraft: net.minecraft.world.item.ItemStackTemplate.
package net.minecraft.world.item;

public class ItemStackTemplate {
}
