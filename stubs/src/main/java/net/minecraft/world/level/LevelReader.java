// Stand-in for Minecraft: net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

public class LevelReader {
}
