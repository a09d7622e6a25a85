/*
 * Exposes the features field of BiomeGenerationSettings for reading and, through @Mutable, for
 * replacing the whole list even though the field is final.
 */
package com.zallerio.underworld.mixin.worldgen;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeGenerationSettings.class)
public interface BiomeGenerationSettingsAccessor {

    @Accessor("features")
    List<HolderSet<PlacedFeature>> underworld$getFeatures();

    @Accessor("features") @Mutable
    void underworld$setFeatures(List<HolderSet<PlacedFeature>> features);
}
