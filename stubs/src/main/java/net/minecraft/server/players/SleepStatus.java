// Stand-in for Minecraft: net.minecraft.server.players.SleepStatus.
package net.minecraft.server.players;

public class SleepStatus {
}
