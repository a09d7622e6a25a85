// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket.
package net.minecraft.network.protocol.game;

public class ClientboundSetSubtitleTextPacket {
}
