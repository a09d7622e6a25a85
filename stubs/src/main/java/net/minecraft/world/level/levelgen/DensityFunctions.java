// Stand-in for Minecraft: net.minecraft.world.level.levelgen.DensityFunctions.
package net.minecraft.world.level.levelgen;

public class DensityFunctions {
}
