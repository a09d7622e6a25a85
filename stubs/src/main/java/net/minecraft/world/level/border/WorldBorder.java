// Stand-in for Minecraft: net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

public class WorldBorder {
}
