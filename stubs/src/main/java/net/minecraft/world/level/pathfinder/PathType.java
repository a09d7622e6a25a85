// Stand-in for Minecraft: net.minecraft.world.level.pathfinder.PathType.
package net.minecraft.world.level.pathfinder;

public class PathType {
}
