// Stand-in for Minecraft: net.minecraft.world.level.chunk.status.ChunkStatusTasks.
package net.minecraft.world.level.chunk.status;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.GenerationChunkHolder;
import net.minecraft.util.StaticCache2D;
import net.minecraft.world.level.chunk.ChunkAccess;

// No world generation: each task hands the chunk back unchanged.
public final class ChunkStatusTasks {
    private ChunkStatusTasks() {
    }

    /**
     * Unlike Minecraft, which creates structure starts here when the world allows structures, this
     * stub adds none.
     */
    public static CompletableFuture<ChunkAccess> generateStructureStarts(WorldGenContext context, ChunkStep step,
                                                                  StaticCache2D<GenerationChunkHolder> cache,
                                                                  ChunkAccess chunk) {
        return CompletableFuture.completedFuture(chunk);
    }
}
