// Stand-in for Minecraft: net.minecraft.world.level.WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

// The level a feature or structure piece is placed in (ServerLevel is one).
public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();

    BlockState getBlockState(BlockPos pos);

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    int getMinY();

    int getMaxY();

    RegistryAccess registryAccess();
}
