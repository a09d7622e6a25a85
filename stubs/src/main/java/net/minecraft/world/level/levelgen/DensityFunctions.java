// Stand-in for Minecraft: net.minecraft.world.level.levelgen.DensityFunctions.
package net.minecraft.world.level.levelgen;

public final class DensityFunctions {
    private DensityFunctions() {
    }

    public static DensityFunction zero() {
        return constant(0.0D);
    }

    public static DensityFunction constant(double value) {
        return new Constant(value);
    }

    public static DensityFunction yClampedGradient(int fromY, int toY, double fromValue, double toValue) {
        return new YClampedGradient(fromY, toY, fromValue, toValue);
    }

    public static DensityFunction add(DensityFunction a, DensityFunction b) {
        return new TwoArgument("add", a, b);
    }

    public static DensityFunction mul(DensityFunction a, DensityFunction b) {
        return new TwoArgument("mul", a, b);
    }

    public static DensityFunction min(DensityFunction a, DensityFunction b) {
        return new TwoArgument("min", a, b);
    }

    public static DensityFunction max(DensityFunction a, DensityFunction b) {
        return new TwoArgument("max", a, b);
    }

    public static DensityFunction blendDensity(DensityFunction input) {
        return new Mapped("blend_density", input);
    }

    public static DensityFunction interpolated(DensityFunction input) {
        return new Mapped("interpolated", input);
    }

    public static DensityFunction cacheOnce(DensityFunction input) {
        return new Mapped("cache_once", input);
    }

    public static DensityFunction flatCache(DensityFunction input) {
        return new Mapped("flat_cache", input);
    }

    /**
     * Each record below only holds its arguments and tag; unlike Minecraft's density functions,
     * none of them computes a density.
     */
    public record Constant(double value) implements DensityFunction {
    }

    public record YClampedGradient(int fromY, int toY, double fromValue, double toValue) implements DensityFunction {
    }

    public record TwoArgument(String type, DensityFunction argument1, DensityFunction argument2) implements DensityFunction {
    }

    public record Mapped(String type, DensityFunction input) implements DensityFunction {
    }

    public record Clamp(DensityFunction input, double minValue, double maxValue) implements DensityFunction {
    }
}
