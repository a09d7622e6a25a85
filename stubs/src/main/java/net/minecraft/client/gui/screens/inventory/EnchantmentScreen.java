// Stand-in for Minecraft: net.minecraft.client.gui.screens.inventory.EnchantmentScreen.
package net.minecraft.client.gui.screens.inventory;

public class EnchantmentScreen {
}
