// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientGamePacketListener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/**
 * Declares no handlers; Minecraft's has one per clientbound game packet.
 */
public interface ClientGamePacketListener extends PacketListener {
}
