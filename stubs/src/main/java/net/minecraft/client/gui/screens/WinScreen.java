// Stand-in for Minecraft: net.minecraft.client.gui.screens.WinScreen.
package net.minecraft.client.gui.screens;

public class WinScreen {
}
