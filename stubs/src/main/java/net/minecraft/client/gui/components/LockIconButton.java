// Stand-in for Minecraft: net.minecraft.client.gui.components.LockIconButton.
package net.minecraft.client.gui.components;

public class LockIconButton {
}
