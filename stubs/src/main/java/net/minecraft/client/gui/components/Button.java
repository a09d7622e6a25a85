// Stand-in for Minecraft: net.minecraft.client.gui.components.Button.
package net.minecraft.client.gui.components;

public class Button {
}
