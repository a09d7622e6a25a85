// Stand-in for Minecraft: net.minecraft.network.chat.Style.
package net.minecraft.network.chat;

public class Style {
}
