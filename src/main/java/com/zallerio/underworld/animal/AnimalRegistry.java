/*
 * Static lookup from entity type to AnimalConfig, backed by a plain HashMap; AnimalInitializer
 * fills it and the AI code reads it.
 */
package com.zallerio.underworld.animal;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AnimalRegistry {

    private static final Map<EntityType<?>, AnimalConfig> REGISTRY = new HashMap<>();

    /**
     * Registering a type again replaces its earlier config.
     */
    public static void register(EntityType<?> type, AnimalConfig config) {
        REGISTRY.put(type, config);
    }

    /**
     * Returns null for unregistered types, which callers check.
     */
    public static AnimalConfig get(EntityType<?> type) {
        return REGISTRY.get(type);
    }

    public static boolean contains(EntityType<?> type) {
        return REGISTRY.containsKey(type);
    }
}
