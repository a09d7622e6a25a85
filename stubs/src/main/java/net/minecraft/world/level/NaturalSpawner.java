// Stand-in for Minecraft: net.minecraft.world.level.NaturalSpawner.
package net.minecraft.world.level;

public class NaturalSpawner {
}
