// Stand-in for Minecraft: net.minecraft.util.valueproviders.IntProvider.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);

    public abstract int getMinValue();

    public abstract int getMaxValue();
}
