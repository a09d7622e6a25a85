// Stand-in for Minecraft: net.minecraft.world.level.levelgen.NoiseRouter.
package net.minecraft.world.level.levelgen;

public class NoiseRouter {
}
