// Stand-in for Minecraft: net.minecraft.client.gui.screens.inventory.CraftingScreen.
package net.minecraft.client.gui.screens.inventory;

public class CraftingScreen {
}
