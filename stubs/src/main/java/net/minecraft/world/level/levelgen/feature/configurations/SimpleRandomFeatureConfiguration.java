// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class SimpleRandomFeatureConfiguration {
}
