// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.ConfiguredFeature.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Calls the feature directly, without Minecraft's ensureCanWrite check on the origin.
        return this.feature.place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, this.config));
    }
}
