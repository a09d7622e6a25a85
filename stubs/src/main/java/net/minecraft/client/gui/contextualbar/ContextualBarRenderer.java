// Stand-in for Minecraft: net.minecraft.client.gui.contextualbar.ContextualBarRenderer.
package net.minecraft.client.gui.contextualbar;

public class ContextualBarRenderer {
}
