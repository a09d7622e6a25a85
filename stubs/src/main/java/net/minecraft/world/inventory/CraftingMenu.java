// Stand-in for Minecraft: net.minecraft.world.inventory.CraftingMenu.
package net.minecraft.world.inventory;

public class CraftingMenu {
}
