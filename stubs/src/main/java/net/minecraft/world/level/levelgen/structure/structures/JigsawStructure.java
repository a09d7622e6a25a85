// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.structures.JigsawStructure.
package net.minecraft.world.level.levelgen.structure.structures;

public class JigsawStructure {
}
