// Stand-in for Minecraft: net.minecraft.world.level.biome.FixedBiomeSource.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.core.Holder;

public class FixedBiomeSource extends BiomeSource {
    private final Holder<Biome> biome;

    public FixedBiomeSource(Holder<Biome> biome) {
        this.biome = biome;
    }

    @Override
    public Set<Holder<Biome>> possibleBiomes() {
        return Set.of(this.biome);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z) {
        return this.biome;
    }
}
