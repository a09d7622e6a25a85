// Stand-in for Minecraft: net.minecraft.world.level.biome.BiomeSpecialEffects.
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
}
