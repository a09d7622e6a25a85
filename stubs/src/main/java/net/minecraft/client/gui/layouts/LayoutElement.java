// Stand-in for Minecraft: net.minecraft.client.gui.layouts.LayoutElement.
package net.minecraft.client.gui.layouts;

public class LayoutElement {
}
