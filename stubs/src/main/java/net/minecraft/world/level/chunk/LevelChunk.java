// Stand-in for Minecraft: net.minecraft.world.level.chunk.LevelChunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

// A view of one 16x16 column of its level's block store.
public class LevelChunk extends ChunkAccess {
    private final Level level;
    private boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos);
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }

    @Override
    public @Nullable BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        // Writes go through the level rather than into stored sections, and none of Minecraft's
        // placement or removal hooks run.
        BlockState old = level.getBlockState(pos);
        if (old == state) return null;
        level.setBlock(pos, state, flags);
        this.unsaved = true;
        return old;
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return level.getBlockEntity(pos);
    }

    @Override
    public int getMinY() {
        return level.getMinY();
    }

    @Override
    public int getHeight() {
        return level.getHeight();
    }

    @Override
    public LevelChunkSection[] getSections() {
        // New section views are built on each call, whereas Minecraft returns the chunk's stored
        // array.
        LevelChunkSection[] sections = new LevelChunkSection[getSectionsCount()];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new LevelChunkSection(level, chunkPos, getSectionYFromSectionIndex(i));
        }
        return sections;
    }

    public void markUnsaved() {
        this.unsaved = true;
    }

    public boolean isUnsaved() {
        return unsaved;
    }
}
