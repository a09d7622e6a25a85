// Stand-in for Minecraft: net.minecraft.util.valueproviders.TrapezoidInt.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class TrapezoidInt extends IntProvider {
    private final int min;
    private final int max;
    private final int plateau;

    private TrapezoidInt(int min, int max, int plateau) {
        this.min = min;
        this.max = max;
        this.plateau = plateau;
    }

    public static TrapezoidInt of(int min, int max, int plateau) {
        return new TrapezoidInt(min, max, plateau);
    }

    public static TrapezoidInt of(int min, int max) {
        return of(min, max, 0);
    }

    public static TrapezoidInt triangle(int range) {
        return of(-range, range, 0);
    }

    @Override
    public int sample(RandomSource random) {
        int range = max - min;
        if (plateau >= range) {
            return min + random.nextInt(range + 1);
        }
        int slope = (range - plateau) / 2;
        int rest = range - slope;
        return min + random.nextInt(rest + 1) + random.nextInt(slope + 1);
    }

    @Override
    public int getMinValue() {
        return min;
    }

    @Override
    public int getMaxValue() {
        return max;
    }
}
