// Stand-in for Minecraft: net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

public class LevelAccessor {
}
