// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft, declares no getState; these providers choose nothing.
 */
public abstract class BlockStateProvider {
    public static SimpleStateProvider simple(Block block) {
        return simple(block.defaultBlockState());
    }

    public static SimpleStateProvider simple(BlockState state) {
        return new SimpleStateProvider(state);
    }
}
