// Stand-in for Minecraft: net.minecraft.world.level.chunk.LevelChunkSection.
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// A view of one 16x16x16 section of its level's block store.
public class LevelChunkSection {
    private final Level level;
    private final ChunkPos chunkPos;
    private final int sectionY;

    public LevelChunkSection(Level level, ChunkPos chunkPos, int sectionY) {
        this.level = level;
        this.chunkPos = chunkPos;
        this.sectionY = sectionY;
    }

    public BlockState getBlockState(int x, int y, int z) {
        return level.getBlockState(new BlockPos(chunkPos.getMinBlockX() + x, (sectionY << 4) + y,
                chunkPos.getMinBlockZ() + z));
    }

    public boolean hasOnlyAir() {
        return !maybeHas(state -> !state.isAir());
    }

    /**
     * Every block is scanned, so there are no false positives, whereas Minecraft only checks the
     * section's palette.
     */
    public boolean maybeHas(Predicate<BlockState> predicate) {
        int minY = sectionY << 4;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (BlockState s : level.columnStates(chunkPos.getMinBlockX() + x, chunkPos.getMinBlockZ() + z,
                        minY, minY + 15).values()) {
                    if (predicate.test(s)) return true;
                }
            }
        }
        return false;
    }
}
