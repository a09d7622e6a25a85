// Stand-in for Minecraft: net.minecraft.client.gui.layouts.HeaderAndFooterLayout.
package net.minecraft.client.gui.layouts;

public class HeaderAndFooterLayout {
}
