// Stand-in for Minecraft: net.minecraft.client.gui.contextualbar.ExperienceBarRenderer.
package net.minecraft.client.gui.contextualbar;

public class ExperienceBarRenderer {
}
