// Stand-in for Minecraft: net.minecraft.world.level.biome.BiomeSource.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.core.Holder;

// Plain data: a biome source lists its biomes; no climate sampling.
public abstract class BiomeSource {
    public abstract Set<Holder<Biome>> possibleBiomes();

    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z);
}
