// Stand-in for Minecraft: net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver {
}
