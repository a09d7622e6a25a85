// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class LargeDripstoneConfiguration {
}
