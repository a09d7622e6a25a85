// Stand-in for Minecraft: net.minecraft.stats.ServerStatsCounter.
package net.minecraft.stats;

public class ServerStatsCounter {
}
