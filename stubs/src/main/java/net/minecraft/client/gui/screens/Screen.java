// Stand-in for Minecraft: net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
