// Stand-in for Minecraft: net.minecraft.client.gui.components.CycleButton.
package net.minecraft.client.gui.components;

public class CycleButton {
}
