// Stand-in for Minecraft: net.minecraft.world.level.chunk.status.ChunkStep.
package net.minecraft.world.level.chunk.status;

public record ChunkStep(ChunkStatus targetStatus) {
}
