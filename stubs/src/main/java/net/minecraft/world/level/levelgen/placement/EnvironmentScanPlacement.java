// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement.
package net.minecraft.world.level.levelgen.placement;

public class EnvironmentScanPlacement {
}
