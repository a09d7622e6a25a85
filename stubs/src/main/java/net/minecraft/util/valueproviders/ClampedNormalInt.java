// Stand-in for Minecraft: net.minecraft.util.valueproviders.ClampedNormalInt.
package net.minecraft.util.valueproviders;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class ClampedNormalInt extends IntProvider {
    private final float mean;
    private final float deviation;
    private final int minInclusive;
    private final int maxInclusive;

    private ClampedNormalInt(float mean, float deviation, int minInclusive, int maxInclusive) {
        this.mean = mean;
        this.deviation = deviation;
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static ClampedNormalInt of(float mean, float deviation, int minInclusive, int maxInclusive) {
        return new ClampedNormalInt(mean, deviation, minInclusive, maxInclusive);
    }

    @Override
    public int sample(RandomSource random) {
        double v = mean + random.nextGaussian() * deviation;
        // Rounds to nearest, unlike Minecraft, which truncates: a draw of 2.6 gives 3 here, 2
        // there.
        return (int) Mth.clamp(Math.round(v), minInclusive, maxInclusive);
    }

    @Override
    public int getMinValue() {
        return minInclusive;
    }

    @Override
    public int getMaxValue() {
        return maxInclusive;
    }
}
