// Stand-in for Minecraft: net.minecraft.world.level.SpawnData.
package net.minecraft.world.level;

public class SpawnData {
}
