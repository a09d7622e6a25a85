// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

public class StructureTemplatePool {
}
