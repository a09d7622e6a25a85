// Stand-in for Minecraft: net.minecraft.client.gui.layouts.SpacerElement.
package net.minecraft.client.gui.layouts;

public class SpacerElement {
}
