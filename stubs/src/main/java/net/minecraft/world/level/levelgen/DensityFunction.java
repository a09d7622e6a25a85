// Stand-in for Minecraft: net.minecraft.world.level.levelgen.DensityFunction.
package net.minecraft.world.level.levelgen;

public class DensityFunction {
}
