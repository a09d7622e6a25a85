// Stand-in for Minecraft: net.minecraft.world.level.levelgen.synth.BlendedNoise.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.world.level.levelgen.DensityFunction;

public record BlendedNoise(double xzScale, double yScale, double xzFactor, double yFactor, double smearScaleMultiplier)
        implements DensityFunction {

    /**
     * Keeps only the five parameters; unlike Minecraft, it builds and samples no noise generators.
     */
    public static BlendedNoise createUnseeded(double xzScale, double yScale, double xzFactor, double yFactor,
                                              double smearScaleMultiplier) {
        return new BlendedNoise(xzScale, yScale, xzFactor, yFactor, smearScaleMultiplier);
    }
}
