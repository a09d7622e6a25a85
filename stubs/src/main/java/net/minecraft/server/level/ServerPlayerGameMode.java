// Stand-in for Minecraft: net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

public class ServerPlayerGameMode {
}
