// Stand-in for Minecraft: net.minecraft.world.level.chunk.ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import org.jspecify.annotations.Nullable;

public abstract class ChunkAccess extends AttachmentHolder implements BlockGetter {
    protected final ChunkPos chunkPos;

    protected ChunkAccess(ChunkPos chunkPos) {
        this.chunkPos = chunkPos;
    }

    public ChunkPos getPos() {
        return chunkPos;
    }

    public abstract @Nullable BlockState setBlockState(BlockPos pos, BlockState state, int flags);

    public abstract LevelChunkSection[] getSections();

    public int getSectionsCount() {
        return getHeight() >> 4;
    }

    public int getMinSectionY() {
        return getMinY() >> 4;
    }

    public int getSectionYFromSectionIndex(int index) {
        return getMinSectionY() + index;
    }

    public int getSectionIndex(int y) {
        return (y >> 4) - getMinSectionY();
    }

    public LevelChunkSection getSection(int index) {
        return getSections()[index];
    }
}
