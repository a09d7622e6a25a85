// Stand-in for Minecraft: net.minecraft.network.protocol.game.ServerGamePacketListener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/**
 * Declares no handlers; Minecraft's has one per serverbound game packet.
 */
public interface ServerGamePacketListener extends PacketListener {
}
