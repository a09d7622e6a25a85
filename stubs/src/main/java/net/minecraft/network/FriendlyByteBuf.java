// Stand-in for Minecraft: net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

public class FriendlyByteBuf {
}
