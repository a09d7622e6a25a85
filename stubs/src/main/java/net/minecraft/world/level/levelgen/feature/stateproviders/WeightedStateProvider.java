// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    private final WeightedList<BlockState> weightedList;

    public WeightedStateProvider(WeightedList<BlockState> weightedList) {
        this.weightedList = weightedList;
    }

    public WeightedStateProvider(WeightedList.Builder<BlockState> builder) {
        this(builder.build());
    }

    public WeightedList<BlockState> weightedList() {
        return this.weightedList;
    }
}
