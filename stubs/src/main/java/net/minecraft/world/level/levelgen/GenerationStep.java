// Stand-in for Minecraft: net.minecraft.world.level.levelgen.GenerationStep.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
}
