// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class DeltaFeatureConfiguration {
}
