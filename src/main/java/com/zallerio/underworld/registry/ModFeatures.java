/*
 * Registers the underworld monster room world-generation feature in a deferred feature register,
 * which register(bus) attaches to the mod event bus.
 */
package com.zallerio.underworld.registry;

import com.zallerio.underworld.world.worldgen.feature.custom.UnderworldMonsterRoomFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "underworld");

    /**
     * The supplier runs at registration time. NoneFeatureConfiguration.CODEC means configured data
     * for this feature carries no settings.
     */
    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> UNDERWORLD_MONSTER_ROOM =
            FEATURES.register("underworld_monster_room", () -> new UnderworldMonsterRoomFeature(NoneFeatureConfiguration.CODEC));

    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
