// Stand-in for Minecraft: net.minecraft.client.gui.screens.ShareToLanScreen.
package net.minecraft.client.gui.screens;

public class ShareToLanScreen {
}
