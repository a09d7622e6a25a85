// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider toPlace, boolean scheduleTick) implements FeatureConfiguration {
    public SimpleBlockConfiguration(BlockStateProvider toPlace) {
        this(toPlace, false);
    }
}
