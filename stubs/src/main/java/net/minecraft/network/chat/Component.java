// Stand-in for Minecraft: net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public class Component {
}
