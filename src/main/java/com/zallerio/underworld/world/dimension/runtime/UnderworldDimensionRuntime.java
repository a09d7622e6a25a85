/*
 * Adds the Underworld worldgen entries to the running server's registries after they have been
 * frozen. install checks whether the level stem already exists, unfreezes seven registries, runs
 * the bootstrap methods in a fixed order with one BootstrapContext per registry, and refreezes all
 * of them in a finally block. Each context registers only keys that do not yet hold a value, binds
 * an empty tag set on the resulting holder, and resolves lookups through the server's full
 * RegistryAccess. Unfreezing tries a mixin accessor first and then reflection on the frozen field.
 */
package com.zallerio.underworld.world.dimension.runtime;

import com.mojang.serialization.Lifecycle;
import com.zallerio.underworld.mixin.registry.MappedRegistryAccessor;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenBootstrap;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class UnderworldDimensionRuntime {
    private UnderworldDimensionRuntime() {
    }

    /**
     * Needs the server's registry access to be built already; a second call returns at once
     * because it finds the stem that the first call registered.
     */
    public static void install(MinecraftServer server) {
        RegistryAccess rootAccess = server.registryAccess();
        var stemRegistry = rootAccess.lookupOrThrow(Registries.LEVEL_STEM);

        // Level stems are bootstrapped last, and this return comes before any registry is
        // unfrozen.
        if (stemRegistry.getOptional(UnderworldWorldgenKeys.UNDERWORLD_LEVEL_STEM).isPresent()) {
            return;
        }

        // The casts go through Object because lookupOrThrow returns the Registry interface; they
        // hold only when the concrete registry is a MappedRegistry, and otherwise a
        // ClassCastException is thrown before anything is unfrozen.
        MappedRegistry<ConfiguredFeature<?, ?>> featureReg =
                (MappedRegistry<ConfiguredFeature<?, ?>>)
                        (Object) rootAccess.lookupOrThrow(Registries.CONFIGURED_FEATURE);
        MappedRegistry<PlacedFeature> placedReg =
                (MappedRegistry<PlacedFeature>)
                        (Object) rootAccess.lookupOrThrow(Registries.PLACED_FEATURE);
        MappedRegistry<ConfiguredWorldCarver<?>> carverReg =
                (MappedRegistry<ConfiguredWorldCarver<?>>) (Object) rootAccess.lookupOrThrow(Registries.CONFIGURED_CARVER);
        MappedRegistry<NoiseGeneratorSettings> noiseReg =
                (MappedRegistry<NoiseGeneratorSettings>)
                        (Object) rootAccess.lookupOrThrow(Registries.NOISE_SETTINGS);
        MappedRegistry<DimensionType> dimTypeReg =
                (MappedRegistry<DimensionType>)
                        (Object) rootAccess.lookupOrThrow(Registries.DIMENSION_TYPE);
        MappedRegistry<Biome> biomeReg =
                (MappedRegistry<Biome>) (Object) rootAccess.lookupOrThrow(Registries.BIOME);
        MappedRegistry<LevelStem> stemReg =
                (MappedRegistry<LevelStem>) (Object) stemRegistry;

        // Every registry is unfrozen before any bootstrap runs, because MappedRegistry refuses
        // register calls while frozen.
        setRegistryFrozen(featureReg, false);
        setRegistryFrozen(placedReg, false);
        setRegistryFrozen(carverReg, false);
        setRegistryFrozen(noiseReg, false);
        setRegistryFrozen(dimTypeReg, false);
        setRegistryFrozen(biomeReg, false);
        setRegistryFrozen(stemReg, false);

        try {
            // Registries come before the ones whose vanilla entries refer to them: placed features
            // use configured features, biomes use placed features and carvers, and level stems use
            // dimension types.
            UnderworldWorldgenBootstrap.bootstrapConfiguredFeatures(
                    createContext(featureReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapPlacedFeatures(
                    createContext(placedReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapCarvers(
                    createContext(carverReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapNoiseSettings(
                    createContext(noiseReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapDimensionTypes(
                    createContext(dimTypeReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapBiomes(
                    createContext(biomeReg, rootAccess));
            UnderworldWorldgenBootstrap.bootstrapLevelStems(
                    createContext(stemReg, rootAccess));
        } finally {
            // These calls run even when a bootstrap throws, so no registry is left writable.
            featureReg.freeze();
            placedReg.freeze();
            carverReg.freeze();
            noiseReg.freeze();
            dimTypeReg.freeze();
            biomeReg.freeze();
            stemReg.freeze();
        }
    }

    /**
     * register in this context works once per key: a key whose holder already has a value returns
     * that holder, and the new value is dropped.
     */
    private static <T> BootstrapContext<T> createContext(
            MappedRegistry<T> registry,
            RegistryAccess rootAccess) {
        return new BootstrapContext<T>() {
            @Override
            public Holder.Reference<T> register(
                    ResourceKey<T> key, T value, Lifecycle lifecycle) {
                var existing = registry.get(key);
                // Only a holder that is both present and bound counts as existing; any other case
                // goes on to registry.register.
                if (existing.isPresent() && existing.get().isBound()) {
                    Holder.Reference<T> ref = existing.get();
                    bindEmptyTags(ref);
                    return ref;
                }
                Holder.Reference<T> ref = registry.register(key, value,
                        new RegistrationInfo(Optional.empty(), lifecycle));
                // The holder gets an empty tag set, so tag checks on it find no tags.
                bindEmptyTags(ref);
                return ref;
            }

            @Override
            public <S> HolderGetter<S> lookup(
                    ResourceKey<? extends Registry<? extends S>> registryKey) {
                // Lookups search the whole server registry access, so vanilla entries and entries
                // added by earlier bootstrap steps are both visible.
                return rootAccess.lookupOrThrow(registryKey);
            }
        };
    }

    /**
     * Reflection is used because bindTags is not public; any exception is swallowed, so a failure
     * leaves the holder's tags as they were and install carries on.
     */
    private static <T> void bindEmptyTags(Holder.Reference<T> holder) {
        try {
            Method bindMethod =
                    Holder.Reference.class.getDeclaredMethod("bindTags", Collection.class);
            bindMethod.setAccessible(true);
            bindMethod.invoke(holder, Set.of());
        } catch (Exception ignored) {
        }
    }

    private static void setRegistryFrozen(MappedRegistry<?> registry, boolean toState) {
        try {
            ((MappedRegistryAccessor) (Object) registry).underworld$setFrozen(toState);
        } catch (Throwable ignored) {
            // Accessor unavailable; fall back to reflection
            try {
                // Writes the same frozen flag directly; if this path also fails, the flag keeps
                // its previous value.
                Field f = MappedRegistry.class.getDeclaredField("frozen");
                f.setAccessible(true);
                f.setBoolean(registry, toState);
            } catch (Exception e2) {
                // give up silently
            }
        }
    }
}
