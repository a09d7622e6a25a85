// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
}
