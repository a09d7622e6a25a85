// Stand-in for Minecraft: net.minecraft.world.level.Level.
package net.minecraft.world.level;

public class Level {
}
