// Stand-in for Minecraft: net.minecraft.client.gui.screens.options.DifficultyButtons.
package net.minecraft.client.gui.screens.options;

public class DifficultyButtons {
}
