// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitleTextPacket {
}
