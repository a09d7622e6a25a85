// Stand-in for Minecraft: net.minecraft.world.level.levelgen.Noises.
package net.minecraft.world.level.levelgen;

public class Noises {
}
