// Stand-in for Minecraft: net.minecraft.world.level.BaseSpawner.
package net.minecraft.world.level;

public class BaseSpawner {
}
