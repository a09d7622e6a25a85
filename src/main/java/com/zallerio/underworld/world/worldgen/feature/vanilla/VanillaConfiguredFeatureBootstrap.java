/*
 * Logs a line and passes the configured-feature bootstrap context to FeatureUtils.bootstrap. The
 * count of 221 in the message is literal text and is not checked against what FeatureUtils
 * registers.
 */
package com.zallerio.underworld.world.worldgen.feature.vanilla;

import com.zallerio.underworld.world.worldgen.feature.vanilla.configured.FeatureUtils;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VanillaConfiguredFeatureBootstrap {
    private static final Logger UNDERWORLD_LOGGER = LoggerFactory.getLogger("Underworld/FeatureJava");

    private VanillaConfiguredFeatureBootstrap() {
    }

    public static void bootstrap(final BootstrapContext<ConfiguredFeature<?, ?>> context) {
        UNDERWORLD_LOGGER.info("Bootstrapping Java-owned vanilla configured features: 221 definitions.");
        FeatureUtils.bootstrap(context);
    }
}
