// Stand-in for Minecraft: net.minecraft.world.level.redstone.Orientation.
package net.minecraft.world.level.redstone;

import net.minecraft.core.Direction;

public record Orientation(Direction front, Direction up) {
}
