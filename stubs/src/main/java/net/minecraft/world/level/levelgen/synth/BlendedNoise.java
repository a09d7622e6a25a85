// Stand-in for Minecraft: net.minecraft.world.level.levelgen.synth.BlendedNoise.
package net.minecraft.world.level.levelgen.synth;

public class BlendedNoise {
}
