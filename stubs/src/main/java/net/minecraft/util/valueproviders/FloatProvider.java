// Stand-in for Minecraft: net.minecraft.util.valueproviders.FloatProvider.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class FloatProvider {
    public abstract float sample(RandomSource random);

    public abstract float getMinValue();

    public abstract float getMaxValue();
}
