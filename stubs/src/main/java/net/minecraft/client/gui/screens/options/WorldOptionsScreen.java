// Stand-in for Minecraft: net.minecraft.client.gui.screens.options.WorldOptionsScreen.
package net.minecraft.client.gui.screens.options;

public class WorldOptionsScreen {
}
