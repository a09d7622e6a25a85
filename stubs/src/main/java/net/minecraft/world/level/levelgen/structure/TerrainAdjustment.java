// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.TerrainAdjustment.
package net.minecraft.world.level.levelgen.structure;

public class TerrainAdjustment {
}
