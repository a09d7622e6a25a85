// Stand-in for Minecraft: net.minecraft.client.gui.layouts.LayoutSettings.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
}
