// Stand-in for Minecraft: net.minecraft.data.worldgen.placement.PlacementUtils.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    private PlacementUtils() {
    }

    // The vanilla placed features the stand-in holds.
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // Real Minecraft also bootstraps the ore, tree, vegetation, village, nether, end and other
        // placement classes here; this stub only the cave ones.
        CavePlacements.bootstrap(context);
    }

    public static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.withDefaultNamespace(name));
    }

    public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        context.register(key, new PlacedFeature(feature, List.copyOf(placement)));
    }

    public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... placement) {
        register(context, key, feature, List.of(placement));
    }

    public static Holder<PlacedFeature> inlinePlaced(Holder<ConfiguredFeature<?, ?>> feature,
                                                     PlacementModifier... placement) {
        return Holder.direct(new PlacedFeature(feature, List.of(placement)));
    }

    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> inlinePlaced(
            F feature, FC config, PlacementModifier... placement) {
        return inlinePlaced(Holder.direct(new ConfiguredFeature<>(feature, config)), placement);
    }
}
