// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.CaveSurface.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
    CEILING,
    FLOOR
}
