// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.StructureSet.
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
}
