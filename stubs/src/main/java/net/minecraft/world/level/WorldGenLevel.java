// Stand-in for Minecraft: net.minecraft.world.level.WorldGenLevel.
package net.minecraft.world.level;

public class WorldGenLevel {
}
