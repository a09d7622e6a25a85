// Stand-in for Minecraft: net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
}
