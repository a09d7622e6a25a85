// Stand-in for Minecraft: net.minecraft.client.gui.screens.LevelLoadingScreen.
package net.minecraft.client.gui.screens;

public class LevelLoadingScreen {
}
