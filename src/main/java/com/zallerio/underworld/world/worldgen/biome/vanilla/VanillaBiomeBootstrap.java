package com.zallerio.underworld.world.worldgen.biome.vanilla;

import com.mojang.serialization.Lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.biome.BiomeData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * The vanilla biomes, built by the game's own bootstrap rather than written out again here.
 */
public final class VanillaBiomeBootstrap {
    private VanillaBiomeBootstrap() {
    }

    public static void bootstrap(BootstrapContext<Biome> context) {
        BiomeData.bootstrap(context);
    }

    /**
     * Builds fresh biome values without registering them. Features and carvers resolve through
     * the given registries.
     */
    public static Map<ResourceKey<Biome>, Biome> create(RegistryAccess registryAccess) {
        Map<ResourceKey<Biome>, Biome> biomes = new LinkedHashMap<>();
        bootstrap(new BootstrapContext<>() {
            @Override
            public Holder.Reference<Biome> register(ResourceKey<Biome> key, Biome value, Lifecycle lifecycle) {
                // Nothing is registered, so no holder is handed back.
                biomes.put(key, value);
                return null;
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                return registryAccess.lookupOrThrow(registryKey);
            }
        });
        return biomes;
    }
}
