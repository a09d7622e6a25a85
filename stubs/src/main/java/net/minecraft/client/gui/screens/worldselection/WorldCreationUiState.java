// Stand-in for Minecraft: net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.
package net.minecraft.client.gui.screens.worldselection;

public class WorldCreationUiState {
}
