// Stand-in for Minecraft: net.minecraft.server.level.GenerationChunkHolder.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public abstract class GenerationChunkHolder {
    protected final ChunkPos pos;

    public GenerationChunkHolder(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos getPos() {
        return pos;
    }
}
