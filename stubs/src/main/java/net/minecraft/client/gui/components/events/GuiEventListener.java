// Stand-in for Minecraft: net.minecraft.client.gui.components.events.GuiEventListener.
package net.minecraft.client.gui.components.events;

public class GuiEventListener {
}
