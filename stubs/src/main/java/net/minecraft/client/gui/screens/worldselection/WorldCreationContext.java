// Stand-in for Minecraft: net.minecraft.client.gui.screens.worldselection.WorldCreationContext.
package net.minecraft.client.gui.screens.worldselection;

public class WorldCreationContext {
}
