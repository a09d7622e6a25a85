package com.zallerio.underworld.world.worldgen.feature.vanilla.configured;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Keys of the vanilla cave features; they equal the game's keys, which FeatureUtils.bootstrap
 * registers.
 */
public final class CaveFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> SCULK_PATCH_DEEP_DARK =
            net.minecraft.data.worldgen.features.CaveFeatures.SCULK_PATCH_DEEP_DARK;

    private CaveFeatures() {
    }
}
