// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class SpringConfiguration {
}
