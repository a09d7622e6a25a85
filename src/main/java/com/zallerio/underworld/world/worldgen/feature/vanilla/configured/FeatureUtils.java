package com.zallerio.underworld.world.worldgen.feature.vanilla.configured;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * The vanilla configured features, registered by the game's own bootstrap rather than written out
 * again here.
 */
public final class FeatureUtils {
    private FeatureUtils() {
    }

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        net.minecraft.data.worldgen.features.FeatureUtils.bootstrap(context);
    }
}
