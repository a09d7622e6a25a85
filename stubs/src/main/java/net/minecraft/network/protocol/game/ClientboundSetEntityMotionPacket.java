// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket.
package net.minecraft.network.protocol.game;

public class ClientboundSetEntityMotionPacket {
}
