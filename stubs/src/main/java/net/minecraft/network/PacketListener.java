// Stand-in for Minecraft: net.minecraft.network.PacketListener.
package net.minecraft.network;

public interface PacketListener {
}
