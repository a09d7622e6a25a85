// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig.
package net.minecraft.world.level.levelgen.feature.configurations;

public record TwistingVinesConfig(int spreadWidth, int spreadHeight, int maxHeight) implements FeatureConfiguration {
}
