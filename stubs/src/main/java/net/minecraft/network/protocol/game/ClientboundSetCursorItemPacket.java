// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetCursorItemPacket.
package net.minecraft.network.protocol.game;

public class ClientboundSetCursorItemPacket {
}
