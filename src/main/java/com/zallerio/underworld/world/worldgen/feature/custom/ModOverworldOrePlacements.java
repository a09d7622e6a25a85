/*
 * Wraps the four ore configured features in placed features that decide how often and where each
 * vein is attempted per chunk. bootstrap resolves holders from the configured-feature lookup using
 * the keys in ModOverworldOreFeatures. It then pairs each holder with a modifier list built by
 * orePlacement from a count and a height band. Silver gets 8 large and 8 small attempts between Y
 * -16 and 112. Mithril gets 2 large and 4 small attempts between Y -64 and 0.
 */
package com.zallerio.underworld.world.worldgen.feature.custom;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class ModOverworldOrePlacements {
    private ModOverworldOrePlacements() {
    }

    public static final ResourceKey<PlacedFeature> ORE_SILVER_LARGE = createKey("ore_silver_large");
    public static final ResourceKey<PlacedFeature> ORE_SILVER_SMALL = createKey("ore_silver_small");
    public static final ResourceKey<PlacedFeature> ORE_MITHRIL_LARGE = createKey("ore_mithril_large");
    public static final ResourceKey<PlacedFeature> ORE_MITHRIL_SMALL = createKey("ore_mithril_small");

    private static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("underworld", name));
    }

    /**
     * The modifiers run in list order, and each one transforms the positions produced by the one
     * before. The count yields N positions, spread randomizes x and z within the chunk, the height
     * range sets y, and the biome filter drops positions in biomes that do not list this placed
     * feature.
     */
    private static List<PlacementModifier> orePlacement(PlacementModifier countModifier, PlacementModifier heightRange) {
        return List.of(
                countModifier,
                InSquarePlacement.spread(),
                heightRange,
                BiomeFilter.biome()
        );
    }

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // getOrThrow makes this bootstrap fail at once if a configured-feature key was not
        // registered.
        HolderGetter<ConfiguredFeature<?, ?>> features = context.lookup(Registries.CONFIGURED_FEATURE);
        Holder<ConfiguredFeature<?, ?>> silverLarge = features.getOrThrow(ModOverworldOreFeatures.ORE_SILVER_LARGE);
        Holder<ConfiguredFeature<?, ?>> silverSmall = features.getOrThrow(ModOverworldOreFeatures.ORE_SILVER_SMALL);
        Holder<ConfiguredFeature<?, ?>> mithrilLarge = features.getOrThrow(ModOverworldOreFeatures.ORE_MITHRIL_LARGE);
        Holder<ConfiguredFeature<?, ?>> mithrilSmall = features.getOrThrow(ModOverworldOreFeatures.ORE_MITHRIL_SMALL);

        // For example, CountPlacement.of(8) with a uniform range from -16 to 112 makes 8 attempts
        // per chunk, each at a Y drawn evenly from those 129 levels.
        context.register(ORE_SILVER_LARGE, new PlacedFeature(silverLarge,
                orePlacement(CountPlacement.of(8), HeightRangePlacement.uniform(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(112)))));
        context.register(ORE_SILVER_SMALL, new PlacedFeature(silverSmall,
                orePlacement(CountPlacement.of(8), HeightRangePlacement.uniform(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(112)))));
        // Mithril's band of -64 to 0 lies entirely at or below Y 0, and its small veins get twice
        // as many attempts as its large ones.
        context.register(ORE_MITHRIL_LARGE, new PlacedFeature(mithrilLarge,
                orePlacement(CountPlacement.of(2), HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0)))));
        context.register(ORE_MITHRIL_SMALL, new PlacedFeature(mithrilSmall,
                orePlacement(CountPlacement.of(4), HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0)))));
    }
}
