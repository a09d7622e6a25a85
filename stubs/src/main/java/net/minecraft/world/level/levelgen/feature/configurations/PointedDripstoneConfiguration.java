// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.PointedDripstoneConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public record PointedDripstoneConfiguration(float chanceOfTallerDripstone, float chanceOfDirectionalSpread,
                                            float chanceOfSpreadRadius2, float chanceOfSpreadRadius3)
        implements FeatureConfiguration {
}
