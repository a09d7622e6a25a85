// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.SimpleStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
    private final BlockState state;

    protected SimpleStateProvider(BlockState state) {
        this.state = state;
    }

    public BlockState state() {
        return this.state;
    }
}
