// Stand-in for Minecraft: net.minecraft.world.level.dimension.DimensionType.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
