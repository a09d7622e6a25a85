// Stand-in for Minecraft: net.minecraft.world.level.chunk.ChunkAccess.
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
