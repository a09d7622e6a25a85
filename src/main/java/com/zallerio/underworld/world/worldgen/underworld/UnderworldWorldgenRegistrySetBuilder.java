/*
 * Builds a RegistrySetBuilder that binds seven worldgen registries, each to its bootstrap method
 * in UnderworldWorldgenBootstrap, so building it fills the registries whose keys the keys class
 * defines.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;

public final class UnderworldWorldgenRegistrySetBuilder {
    private UnderworldWorldgenRegistrySetBuilder() {
    }

    /**
     * Each call returns a new builder, so callers never share one. The add calls only record the
     * registry and bootstrap pairs; the bootstraps run when the builder is built.
     */
    public static RegistrySetBuilder create() {
        return new RegistrySetBuilder()
                .add(Registries.CONFIGURED_FEATURE, UnderworldWorldgenBootstrap::bootstrapConfiguredFeatures)
                .add(Registries.PLACED_FEATURE, UnderworldWorldgenBootstrap::bootstrapPlacedFeatures)
                .add(Registries.CONFIGURED_CARVER, UnderworldWorldgenBootstrap::bootstrapCarvers)
                .add(Registries.BIOME, UnderworldWorldgenBootstrap::bootstrapBiomes)
                .add(Registries.NOISE_SETTINGS, UnderworldWorldgenBootstrap::bootstrapNoiseSettings)
                .add(Registries.DIMENSION_TYPE, UnderworldWorldgenBootstrap::bootstrapDimensionTypes)
                .add(Registries.LEVEL_STEM, UnderworldWorldgenBootstrap::bootstrapLevelStems);
    }
}
