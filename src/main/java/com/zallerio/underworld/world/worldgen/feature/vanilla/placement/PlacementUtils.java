package com.zallerio.underworld.world.worldgen.feature.vanilla.placement;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The vanilla placed features, registered by the game's own bootstrap rather than written out
 * again here.
 */
public final class PlacementUtils {
    private PlacementUtils() {
    }

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        net.minecraft.data.worldgen.placement.PlacementUtils.bootstrap(context);
    }
}
