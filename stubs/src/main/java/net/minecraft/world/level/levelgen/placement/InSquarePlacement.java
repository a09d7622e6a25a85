// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.InSquarePlacement.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement {
}
