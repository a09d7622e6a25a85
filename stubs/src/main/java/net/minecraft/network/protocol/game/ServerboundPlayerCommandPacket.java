// Stand-in for Minecraft: net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerCommandPacket {
}
