// Stand-in for Minecraft: net.minecraft.world.level.biome.MobSpawnSettings.
package net.minecraft.world.level.biome;

public class MobSpawnSettings {
}
