// Stand-in for Minecraft: net.minecraft.world.flag.FeatureFlagRegistry.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() {
        // This is empty here, while vanilla returns every registered flag.
        return FeatureFlagSet.of();
    }
}
