// Stand-in for Minecraft: net.minecraft.world.level.chunk.status.ChunkStatus.
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
}
