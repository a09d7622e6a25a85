// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.PointedDripstoneConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class PointedDripstoneConfiguration {
}
