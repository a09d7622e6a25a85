// Stand-in for Minecraft: net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import org.jspecify.annotations.Nullable;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    RegistryAccess registryAccess();

    @Nullable ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean create);

    default ChunkAccess getChunk(int x, int z) {
        return getChunk(x, z, ChunkStatus.FULL, true);
    }

    default ChunkAccess getChunk(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    int getHeight(Heightmap.Types type, int x, int z);

    Holder<Biome> getBiome(BlockPos pos);

    int getBrightness(LightLayer layer, BlockPos pos);

    int getRawBrightness(BlockPos pos, int skyDarkening);

    /**
     * Passes 0, so sky darkening is ignored; the game passes the level's current darkening.
     */
    default int getMaxLocalRawBrightness(BlockPos pos) {
        return getRawBrightness(pos, 0);
    }

    boolean canSeeSky(BlockPos pos);

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /**
     * Always true here; the game checks that the chunk is loaded.
     */
    default boolean hasChunkAt(BlockPos pos) {
        return true;
    }

    default int getSeaLevel() {
        return 63;
    }

    BlockHitResult clip(ClipContext context);
}
