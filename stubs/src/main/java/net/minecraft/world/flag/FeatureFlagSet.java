// Stand-in for Minecraft: net.minecraft.world.flag.FeatureFlagSet.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    private FeatureFlagSet() {
    }

    public static FeatureFlagSet of() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return true;
    }

    /**
     * This is always true, while vanilla compares the flag bits.
     */
    public boolean isSubsetOf(FeatureFlagSet other) {
        return true;
    }
}
