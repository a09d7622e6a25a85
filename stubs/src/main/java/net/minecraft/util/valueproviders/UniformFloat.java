// Stand-in for Minecraft: net.minecraft.util.valueproviders.UniformFloat.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class UniformFloat extends FloatProvider {
    private final float minInclusive;
    private final float maxExclusive;

    private UniformFloat(float minInclusive, float maxExclusive) {
        this.minInclusive = minInclusive;
        this.maxExclusive = maxExclusive;
    }

    public static UniformFloat of(float minInclusive, float maxExclusive) {
        if (maxExclusive <= minInclusive) {
            throw new IllegalArgumentException("Max must exceed min");
        }
        return new UniformFloat(minInclusive, maxExclusive);
    }

    @Override
    public float sample(RandomSource random) {
        return minInclusive + random.nextFloat() * (maxExclusive - minInclusive);
    }

    @Override
    public float getMinValue() {
        return minInclusive;
    }

    @Override
    public float getMaxValue() {
        return maxExclusive;
    }
}
