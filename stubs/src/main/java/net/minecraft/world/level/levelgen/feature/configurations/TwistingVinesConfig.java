// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig.
package net.minecraft.world.level.levelgen.feature.configurations;

public class TwistingVinesConfig {
}
