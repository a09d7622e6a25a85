// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitlesAnimationPacket {
}
