// Stand-in for Minecraft: net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

public class Node {
}
