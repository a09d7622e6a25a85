// Stand-in for Minecraft: net.minecraft.world.inventory.ItemCombinerMenu.
package net.minecraft.world.inventory;

public class ItemCombinerMenu {
}
