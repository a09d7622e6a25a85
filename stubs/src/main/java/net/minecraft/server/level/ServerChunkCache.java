// Stand-in for Minecraft: net.minecraft.server.level.ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

// The level's chunks, as the level keeps them.
public class ServerChunkCache {
    /**
     * No chunk map, loading or generation here: every lookup goes straight to the level's
     * getChunk.
     */
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public LevelChunk getChunkNow(int chunkX, int chunkZ) {
        ChunkAccess chunk = level.getChunk(chunkX, chunkZ, ChunkStatus.FULL, false);
        return chunk instanceof LevelChunk levelChunk ? levelChunk : null;
    }

    public ChunkAccess getChunk(int chunkX, int chunkZ, ChunkStatus status, boolean create) {
        return level.getChunk(chunkX, chunkZ, status, create);
    }

    public ServerLevel getLevel() {
        return level;
    }
}
