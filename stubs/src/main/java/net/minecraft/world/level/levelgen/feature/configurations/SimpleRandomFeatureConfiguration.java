// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Unlike Minecraft, no getFeatures streams these features.
 */
public class SimpleRandomFeatureConfiguration implements FeatureConfiguration {
    public final HolderSet<PlacedFeature> features;

    public SimpleRandomFeatureConfiguration(HolderSet<PlacedFeature> features) {
        this.features = features;
    }
}
