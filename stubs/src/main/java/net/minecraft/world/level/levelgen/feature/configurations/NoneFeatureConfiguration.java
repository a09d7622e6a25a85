// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration {
}
