// Stand-in for Minecraft: net.minecraft.core.Direction.
package net.minecraft.core;

public class Direction {
}
