// Stand-in for Minecraft: net.minecraft.client.gui.components.LogoRenderer.
package net.minecraft.client.gui.components;

public class LogoRenderer {
}
