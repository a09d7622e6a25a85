// Stand-in for Minecraft: net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

public class Path {
}
