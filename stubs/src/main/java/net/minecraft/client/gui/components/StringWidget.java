// Stand-in for Minecraft: net.minecraft.client.gui.components.StringWidget.
package net.minecraft.client.gui.components;

public class StringWidget {
}
