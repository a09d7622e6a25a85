package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

/**
 * Registers the level stem of the underworld: its dimension type and a noise generator over the
 * single underworld biome.
 */
public final class UnderworldDimension {
    private UnderworldDimension() {
    }

    /**
     * The dimension type, noise settings and biome must be registered before this runs.
     */
    public static void bootstrap(BootstrapContext<LevelStem> context) {
        HolderGetter<DimensionType> dimensionTypes = context.lookup(Registries.DIMENSION_TYPE);
        HolderGetter<NoiseGeneratorSettings> noiseSettings = context.lookup(Registries.NOISE_SETTINGS);
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        NoiseBasedChunkGenerator generator = new NoiseBasedChunkGenerator(
                new FixedBiomeSource(biomes.getOrThrow(UnderworldWorldgenKeys.UNDERWORLD_BIOME)),
                noiseSettings.getOrThrow(UnderworldWorldgenKeys.UNDERWORLD_NOISE_SETTINGS));
        context.register(UnderworldWorldgenKeys.UNDERWORLD_LEVEL_STEM,
                new LevelStem(dimensionTypes.getOrThrow(UnderworldWorldgenKeys.UNDERWORLD_DIMENSION_TYPE), generator));
    }
}
