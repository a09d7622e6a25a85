// Stand-in for Minecraft: net.minecraft.world.level.levelgen.NoiseSettings.
package net.minecraft.world.level.levelgen;

public class NoiseSettings {
}
