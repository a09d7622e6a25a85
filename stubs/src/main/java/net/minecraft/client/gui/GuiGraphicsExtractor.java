// Stand-in for Minecraft: net.minecraft.client.gui.GuiGraphicsExtractor.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
