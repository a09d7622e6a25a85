// Stand-in for Minecraft: net.minecraft.data.worldgen.placement.CavePlacements.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.CaveFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class CavePlacements {
    public static final ResourceKey<PlacedFeature> SCULK_PATCH_DEEP_DARK = PlacementUtils.createKey("sculk_patch_deep_dark");
    public static final ResourceKey<PlacedFeature> SCULK_PATCH_ANCIENT_CITY =
            PlacementUtils.createKey("sculk_patch_ancient_city");

    private CavePlacements() {
    }

    /**
     * Real Minecraft registers many more cave placements here; this stub registers only these two
     * sculk patches.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> features = context.lookup(Registries.CONFIGURED_FEATURE);
        PlacementUtils.register(context, SCULK_PATCH_DEEP_DARK, features.getOrThrow(CaveFeatures.SCULK_PATCH_DEEP_DARK),
                CountPlacement.of(ConstantInt.of(256)), InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.top()), BiomeFilter.biome());
        PlacementUtils.register(context, SCULK_PATCH_ANCIENT_CITY,
                features.getOrThrow(CaveFeatures.SCULK_PATCH_ANCIENT_CITY));
    }
}
