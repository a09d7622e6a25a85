// Stand-in for Minecraft: net.minecraft.world.level.dimension.LevelStem.
package net.minecraft.world.level.dimension;

public class LevelStem {
}
