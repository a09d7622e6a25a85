// Stand-in for Minecraft: net.minecraft.world.level.levelgen.DensityFunction.
package net.minecraft.world.level.levelgen;

// Plain data: density functions are kept as a tree of values; no noise is computed.
public interface DensityFunction {
    default DensityFunction squeeze() {
        return new DensityFunctions.Mapped("squeeze", this);
    }

    default DensityFunction abs() {
        return new DensityFunctions.Mapped("abs", this);
    }

    default DensityFunction clamp(double min, double max) {
        return new DensityFunctions.Clamp(this, min, max);
    }
}
