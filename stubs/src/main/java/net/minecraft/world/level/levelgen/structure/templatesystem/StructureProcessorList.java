// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
