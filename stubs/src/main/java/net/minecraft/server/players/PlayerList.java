// Stand-in for Minecraft: net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

public class PlayerList {
}
