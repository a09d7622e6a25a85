/*
 * Collects spawn entries per mob category and freezes them into two parallel views. One view is a
 * weighted list the spawner can sample from. The other is the original SpawnEntry list, kept in
 * insertion order. The Builder fills both maps side by side in add, so every entry lands in both.
 * Then build copies each category into its final immutable form, and the private constructor
 * copies the maps again. A lookup for a category that was never added falls back to an empty
 * collection.
 */
package com.zallerio.underworld.monster.spawn.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class BiomeSpawnTable {
    private final Map<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>> spawns;
    private final Map<MobCategory, List<SpawnEntry>> rawEntries;

    private BiomeSpawnTable(
            Map<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>> spawns,
            Map<MobCategory, List<SpawnEntry>> rawEntries
    ) {
        this.spawns = Map.copyOf(spawns);
        this.rawEntries = Map.copyOf(rawEntries);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns an empty weighted list rather than null for categories that were never added.
     */
    public WeightedList<MobSpawnSettings.SpawnerData> getSpawns(MobCategory category) {
        return spawns.getOrDefault(category, WeightedList.of());
    }

    public List<SpawnEntry> getEntries(MobCategory category) {
        return rawEntries.getOrDefault(category, List.of());
    }

    /**
     * Returns true for any category passed to add, even when that call supplied no entries, so
     * true does not imply a non-empty list.
     */
    public boolean hasCategory(MobCategory category) {
        return spawns.containsKey(category);
    }

    public static final class Builder {
        private final Map<MobCategory, WeightedList.Builder<MobSpawnSettings.SpawnerData>> builders =
                new EnumMap<>(MobCategory.class);
        private final Map<MobCategory, List<SpawnEntry>> entriesMap =
                new EnumMap<>(MobCategory.class);

        private Builder() {}

        /**
         * Converts each entry to SpawnerData immediately, so an entity id that cannot be resolved
         * fails here rather than in build. Repeated calls for one category append to the same
         * weighted builder and the same list.
         */
        public Builder add(MobCategory category, SpawnEntry... entries) {
            WeightedList.Builder<MobSpawnSettings.SpawnerData> weightedBuilder =
                    builders.computeIfAbsent(category, ignored -> WeightedList.builder());
            List<SpawnEntry> list =
                    entriesMap.computeIfAbsent(category, ignored -> new ArrayList<>());
            Arrays.stream(entries).forEach(entry -> {
                weightedBuilder.add(entry.toSpawnerData(), entry.weight());
                list.add(entry);
            });
            return this;
        }

        public BiomeSpawnTable build() {
            Map<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>> result =
                    new EnumMap<>(MobCategory.class);
            builders.forEach((category, builder) -> result.put(category, builder.build()));

            Map<MobCategory, List<SpawnEntry>> entriesResult =
                    new EnumMap<>(MobCategory.class);
            entriesMap.forEach((category, list) -> entriesResult.put(category, List.copyOf(list)));

            return new BiomeSpawnTable(result, entriesResult);
        }
    }
}
