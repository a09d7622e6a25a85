// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket.
package net.minecraft.network.protocol.game;

public class ClientboundContainerSetSlotPacket {
}
