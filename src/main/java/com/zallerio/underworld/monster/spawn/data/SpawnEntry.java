/*
 * Describes one mob spawn option by entity id, weight and group size. The values are checked on
 * construction, and the entry turns itself into the game's SpawnerData on demand.
 */
package com.zallerio.underworld.monster.spawn.data;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;

public record SpawnEntry(String entityId, int weight, int minCount, int maxCount) {
    public SpawnEntry {
        if (entityId == null || entityId.isBlank()) {
            throw new IllegalArgumentException("entityId must not be blank");
        }
        if (weight <= 0) {
            throw new IllegalArgumentException("weight must be greater than 0: " + entityId);
        }
        // Accepts equal bounds, such as 1-1 for a single mob, and a minimum of zero; bounds like
        // 3-2 or a minimum of -1 are rejected.
        if (minCount < 0 || maxCount < minCount) {
            throw new IllegalArgumentException("Invalid spawn count for " + entityId + ": " + minCount + "-" + maxCount);
        }
    }

    public MobSpawnSettings.SpawnerData toSpawnerData() {
        // The registry lookup runs on every call, so callers that convert the same entry
        // repeatedly repeat the lookup.
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(entityId));
        if (entityType == null) {
            throw new IllegalStateException("Unknown entity type in vanilla spawn data: " + entityId);
        }
        return new MobSpawnSettings.SpawnerData(entityType, minCount, maxCount);
    }
}
