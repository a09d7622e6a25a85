// Stand-in for Minecraft: net.minecraft.util.valueproviders.WeightedListInt.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;

public final class WeightedListInt extends IntProvider {
    private final WeightedList<IntProvider> distribution;
    private final int minValue;
    private final int maxValue;

    public WeightedListInt(WeightedList<IntProvider> distribution) {
        this.distribution = distribution;
        this.minValue = distribution.stream().map(Weighted::value).mapToInt(IntProvider::getMinValue).min().orElse(0);
        this.maxValue = distribution.stream().map(Weighted::value).mapToInt(IntProvider::getMaxValue).max().orElse(0);
    }

    @Override
    public int sample(RandomSource random) {
        // Gives 0 for an empty list, unlike Minecraft, which throws.
        return distribution.getRandom(random).map(p -> p.sample(random)).orElse(0);
    }

    @Override
    public int getMinValue() {
        return minValue;
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }
}
