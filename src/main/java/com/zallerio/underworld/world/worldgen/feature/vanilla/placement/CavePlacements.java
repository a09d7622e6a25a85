package com.zallerio.underworld.world.worldgen.feature.vanilla.placement;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Keys of the vanilla cave placements; they equal the game's keys, which PlacementUtils.bootstrap
 * registers.
 */
public final class CavePlacements {
    public static final ResourceKey<PlacedFeature> SCULK_PATCH_ANCIENT_CITY =
            net.minecraft.data.worldgen.placement.CavePlacements.SCULK_PATCH_ANCIENT_CITY;

    private CavePlacements() {
    }
}
