// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

public class StructurePoolElement {
}
