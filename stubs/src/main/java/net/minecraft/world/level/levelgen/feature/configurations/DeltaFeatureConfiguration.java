// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;

public record DeltaFeatureConfiguration(BlockState contents, BlockState rim, IntProvider size, IntProvider rimSize)
        implements FeatureConfiguration {
}
