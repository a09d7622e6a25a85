// Stand-in for Minecraft: net.minecraft.world.level.biome.BiomeGenerationSettings.
package net.minecraft.world.level.biome;

public class BiomeGenerationSettings {
}
