// Stand-in for Minecraft: net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen {
}
