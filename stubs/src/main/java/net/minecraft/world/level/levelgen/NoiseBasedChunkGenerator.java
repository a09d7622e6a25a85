// Stand-in for Minecraft: net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

// Plain data: keeps its biome source and noise settings; generates nothing.
public class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final BiomeSource biomeSource;
    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        this.biomeSource = biomeSource;
        this.settings = settings;
    }

    public BiomeSource getBiomeSource() {
        return this.biomeSource;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() {
        return this.settings;
    }

    public boolean stable(ResourceKey<NoiseGeneratorSettings> key) {
        return this.settings.is(key);
    }
}
