/*
 * Wraps PlacementUtils.bootstrap between two log lines, passing the placed-feature context through
 * unchanged.
 */
package com.zallerio.underworld.world.worldgen.feature.vanilla;

import com.zallerio.underworld.world.worldgen.feature.vanilla.placement.PlacementUtils;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers original Minecraft placed features from internal Java code.
 */
public final class VanillaPlacedFeatureBootstrap {
    /**
     * Uses the same logger name as the configured-feature bootstrap, so both bootstraps log under
     * one category.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("Underworld/FeatureJava");

    private VanillaPlacedFeatureBootstrap() {
    }

    public static void bootstrap(final BootstrapContext<PlacedFeature> context) {
        LOGGER.info("[PlacedFeature] Vanilla Java bootstrap: registering original Minecraft placement definitions (source=Java)");
        PlacementUtils.bootstrap(context);
        // This line is reached only if PlacementUtils.bootstrap returns without throwing. It does
        // not confirm any individual registration.
        LOGGER.info("[PlacedFeature] Vanilla Java bootstrap: original placement definitions submitted successfully");
    }
}
