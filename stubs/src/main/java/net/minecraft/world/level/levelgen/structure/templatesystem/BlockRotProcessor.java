// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.BlockRotProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockRotProcessor {
}
