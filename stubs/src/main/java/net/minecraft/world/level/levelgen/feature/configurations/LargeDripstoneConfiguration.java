// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.util.valueproviders.IntProvider;

public record LargeDripstoneConfiguration(
        int floorToCeilingSearchRange,
        IntProvider columnRadius,
        FloatProvider heightScale,
        float maxColumnRadiusToCaveHeightRatio,
        FloatProvider stalactiteBluntness,
        FloatProvider stalagmiteBluntness,
        FloatProvider windSpeed,
        int minRadiusForWind,
        float minBluntnessForWind) implements FeatureConfiguration {
}
