// Stand-in for Minecraft: net.minecraft.world.level.biome.Biomes.
package net.minecraft.world.level.biome;

public class Biomes {
}
