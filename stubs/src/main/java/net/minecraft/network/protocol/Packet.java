// Stand-in for Minecraft: net.minecraft.network.protocol.Packet.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A message between client and server; here only a value object that is recorded when sent. */
public interface Packet<T extends PacketListener> {
}
