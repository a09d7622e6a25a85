// Stand-in for Minecraft: net.minecraft.client.gui.screens.InBedChatScreen.
package net.minecraft.client.gui.screens;

public class InBedChatScreen {
}
