// Stand-in for Minecraft: net.minecraft.world.level.levelgen.PatrolSpawner.
package net.minecraft.world.level.levelgen;

public class PatrolSpawner {
}
