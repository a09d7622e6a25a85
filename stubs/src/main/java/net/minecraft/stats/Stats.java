// Stand-in for Minecraft: net.minecraft.stats.Stats.
package net.minecraft.stats;

public class Stats {
}
