// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.RandomizedIntStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RandomizedIntStateProvider extends BlockStateProvider {
    private final BlockStateProvider source;
    private final IntegerProperty property;
    private final IntProvider values;

    public RandomizedIntStateProvider(BlockStateProvider source, IntegerProperty property, IntProvider values) {
        this.source = source;
        this.property = property;
        this.values = values;
    }

    public BlockStateProvider source() {
        return this.source;
    }

    public IntegerProperty property() {
        return this.property;
    }

    public IntProvider values() {
        return this.values;
    }
}
