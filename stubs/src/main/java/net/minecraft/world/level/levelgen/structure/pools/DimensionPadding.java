// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.DimensionPadding.
package net.minecraft.world.level.levelgen.structure.pools;

public record DimensionPadding(int bottom, int top) {
    public static final DimensionPadding ZERO = new DimensionPadding(0, 0);

    public DimensionPadding(int value) {
        this(value, value);
    }
}
