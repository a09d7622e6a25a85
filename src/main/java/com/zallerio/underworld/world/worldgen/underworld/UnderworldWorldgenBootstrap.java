/*
 * Entry points for the data generator, one per registry, each forwarding its bootstrap context to
 * the classes that fill that registry. Configured and placed features are each filled from three
 * sources in a fixed order: vanilla copies first, then the underworld set, then the custom
 * overworld ores. All three write into the same context, so together they make up one registry.
 * The other methods cover carvers, biomes, noise settings, dimension types and level stems.
 * bootstrap and bootstrapPlaced are aliases for the two feature methods.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import com.zallerio.underworld.world.worldgen.feature.custom.ModOverworldOreFeatures;
import com.zallerio.underworld.world.worldgen.feature.custom.ModOverworldOrePlacements;
import com.zallerio.underworld.world.worldgen.feature.vanilla.VanillaConfiguredFeatureBootstrap;
import com.zallerio.underworld.world.worldgen.feature.vanilla.VanillaPlacedFeatureBootstrap;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class UnderworldWorldgenBootstrap {
    private UnderworldWorldgenBootstrap() {
    }

    /**
     * UnderworldPlacedFeatures looks up the underworld configured features by key. The features
     * registered here must therefore be in the registry set that the placed bootstrap reads from.
     */
    public static void bootstrapConfiguredFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        VanillaConfiguredFeatureBootstrap.bootstrap(context);
        UnderworldConfiguredFeatures.bootstrap(context);
        ModOverworldOreFeatures.bootstrap(context);
    }

    public static void bootstrapPlacedFeatures(BootstrapContext<PlacedFeature> context) {
        VanillaPlacedFeatureBootstrap.bootstrap(context);
        UnderworldPlacedFeatures.bootstrap(context);
        ModOverworldOrePlacements.bootstrap(context);
    }

    public static void bootstrapCarvers(BootstrapContext<ConfiguredWorldCarver<?>> context) {
        UnderworldCarvers.bootstrap(context);
    }

    public static void bootstrapBiomes(BootstrapContext<Biome> context) {
        UnderworldBiomes.bootstrap(context);
    }

    public static void bootstrapNoiseSettings(BootstrapContext<NoiseGeneratorSettings> context) {
        UnderworldNoiseSettings.bootstrap(context);
    }

    public static void bootstrapDimensionTypes(BootstrapContext<DimensionType> context) {
        UnderworldDimensionTypes.bootstrap(context);
    }

    public static void bootstrapLevelStems(BootstrapContext<LevelStem> context) {
        UnderworldDimension.bootstrap(context);
    }

    /**
     * Same effect as bootstrapConfiguredFeatures, for callers that refer to this name.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        bootstrapConfiguredFeatures(context);
    }

    /**
     * Same effect as bootstrapPlacedFeatures, for callers that refer to this name.
     */
    public static void bootstrapPlaced(BootstrapContext<PlacedFeature> context) {
        bootstrapPlacedFeatures(context);
    }
}
