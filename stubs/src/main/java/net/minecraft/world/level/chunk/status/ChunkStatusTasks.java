// Stand-in for Minecraft: net.minecraft.world.level.chunk.status.ChunkStatusTasks.
package net.minecraft.world.level.chunk.status;

public class ChunkStatusTasks {
}
