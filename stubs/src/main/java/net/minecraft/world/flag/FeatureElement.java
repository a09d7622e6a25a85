// Stand-in for Minecraft: net.minecraft.world.flag.FeatureElement.
package net.minecraft.world.flag;

public interface FeatureElement {
    default FeatureFlagSet requiredFeatures() {
        return FeatureFlags.VANILLA_SET;
    }

    default boolean isEnabled(FeatureFlagSet enabled) {
        // This is always true here, while vanilla checks the required flags against the enabled
        // set.
        return true;
    }
}
