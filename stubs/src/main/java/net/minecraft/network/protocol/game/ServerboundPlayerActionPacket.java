// Stand-in for Minecraft: net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
}
