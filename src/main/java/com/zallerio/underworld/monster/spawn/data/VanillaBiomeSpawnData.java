/*
 * Fixed monster spawn tables for vanilla overworld biomes, built once into an immutable map of
 * BiomeSpawnTable. Most biomes share one common table; the desert, the snowy pair and the swamp
 * pair get variants. Every table starts from monsters() with its own zombie, zombie villager and
 * skeleton weights, plus any extra entries. The two lookups differ only in returning raw
 * SpawnEntry lists or a WeightedList, and both fall back to empty in the same cases.
 */
package com.zallerio.underworld.monster.spawn.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * 原版主世界生物群系的怪物刷怪表。
 *
 * <p>Only the MONSTER category of overworld biomes is listed. Mushroom fields and the deep dark
 * have no monsters, and biomes of other dimensions have no entry, so both give Optional.empty().
 * Built once at class initialisation, like VanillaStructureSpawnData.</p>
 */
public final class VanillaBiomeSpawnData {

    /**
     * Built during class initialisation, so the first call to either lookup pays for building
     * every table; nothing changes the map afterwards.
     */
    private static final Map<ResourceKey<Biome>, BiomeSpawnTable> BIOMES = createBiomeData();

    private VanillaBiomeSpawnData() {}

    /** 按生物群系与类别查询原始条目。 */
    public static Optional<List<SpawnEntry>> getEntries(ResourceKey<Biome> biome, MobCategory category) {
        BiomeSpawnTable table = BIOMES.get(biome);
        // Both checks are needed: a biome present in the map can still lack the requested
        // category.
        if (table == null || !table.hasCategory(category)) {
            return Optional.empty();
        }
        return Optional.of(table.getEntries(category));
    }

    /** 按生物群系与类别查询刷怪表。 */
    public static Optional<WeightedList<MobSpawnSettings.SpawnerData>> get(ResourceKey<Biome> biome, MobCategory category) {
        BiomeSpawnTable table = BIOMES.get(biome);
        // Same guard as getEntries, so the two lookups are empty for exactly the same biome and
        // category pairs.
        if (table == null || !table.hasCategory(category)) {
            return Optional.empty();
        }
        return Optional.of(table.getSpawns(category));
    }

    private static Map<ResourceKey<Biome>, BiomeSpawnTable> createBiomeData() {
        Map<ResourceKey<Biome>, BiomeSpawnTable> map = new HashMap<>();

        // One instance is shared by every biome in the list below, and Map.copyOf keeps the value
        // references, so they all point to the same table.
        BiomeSpawnTable common = monsters(95, 5, 100).build();
        // These biomes get the common weights: zombie 95, zombie villager 5, skeleton 100.
        for (ResourceKey<Biome> key : List.of(
                Biomes.PLAINS, Biomes.SUNFLOWER_PLAINS, Biomes.FOREST, Biomes.FLOWER_FOREST,
                Biomes.BIRCH_FOREST, Biomes.OLD_GROWTH_BIRCH_FOREST, Biomes.DARK_FOREST, Biomes.PALE_GARDEN,
                Biomes.TAIGA, Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA, Biomes.SNOWY_TAIGA,
                Biomes.SAVANNA, Biomes.SAVANNA_PLATEAU, Biomes.WINDSWEPT_HILLS, Biomes.WINDSWEPT_GRAVELLY_HILLS,
                Biomes.WINDSWEPT_FOREST, Biomes.WINDSWEPT_SAVANNA, Biomes.JUNGLE, Biomes.SPARSE_JUNGLE,
                Biomes.BAMBOO_JUNGLE, Biomes.BADLANDS, Biomes.ERODED_BADLANDS, Biomes.WOODED_BADLANDS,
                Biomes.MEADOW, Biomes.CHERRY_GROVE, Biomes.GROVE, Biomes.SNOWY_SLOPES, Biomes.FROZEN_PEAKS,
                Biomes.JAGGED_PEAKS, Biomes.STONY_PEAKS, Biomes.RIVER, Biomes.FROZEN_RIVER, Biomes.BEACH,
                Biomes.SNOWY_BEACH, Biomes.STONY_SHORE, Biomes.WARM_OCEAN, Biomes.LUKEWARM_OCEAN,
                Biomes.DEEP_LUKEWARM_OCEAN, Biomes.OCEAN, Biomes.DEEP_OCEAN, Biomes.COLD_OCEAN,
                Biomes.DEEP_COLD_OCEAN, Biomes.FROZEN_OCEAN, Biomes.DEEP_FROZEN_OCEAN, Biomes.DRIPSTONE_CAVES,
                Biomes.LUSH_CAVES)) {
            map.put(key, common);
        }

        // Husks take most of the zombie weight in the desert.
        map.put(Biomes.DESERT, monsters(19, 1, 100)
                .add(MobCategory.MONSTER, new SpawnEntry("minecraft:husk", 80, 4, 4))
                .build());

        // Strays take most of the skeleton weight on snowy plains.
        BiomeSpawnTable snowy = monsters(95, 5, 20)
                .add(MobCategory.MONSTER, new SpawnEntry("minecraft:stray", 80, 4, 4))
                .build();
        // Ice spikes reuse this same table object, strays included.
        map.put(Biomes.SNOWY_PLAINS, snowy);
        map.put(Biomes.ICE_SPIKES, snowy);

        // Skeleton weight drops to 70 with bogged at 30 beside it, and a second slime entry of
        // weight 1 and group size 1 is added alongside the common slime entry of weight 100.
        BiomeSpawnTable swamp = monsters(95, 5, 70)
                .add(MobCategory.MONSTER,
                        new SpawnEntry("minecraft:bogged", 30, 4, 4),
                        new SpawnEntry("minecraft:slime", 1, 1, 1))
                .build();
        map.put(Biomes.SWAMP, swamp);
        map.put(Biomes.MANGROVE_SWAMP, swamp);

        // Map.copyOf returns an unmodifiable map and rejects null keys or values, so a null table
        // here would fail when the class loads.
        return Map.copyOf(map);
    }

    /**
     * The common monster set; zombie, zombie villager and skeleton weights vary by biome.
     */
    private static BiomeSpawnTable.Builder monsters(int zombieWeight, int zombieVillagerWeight, int skeletonWeight) {
        // Spider, creeper and slime stay at 100, enderman at 10 and witch at 5 in every table. For
        // the desert, monsters(19, 1, 100) gives zombie 19, zombie villager 1 and skeleton 100,
        // next to husk 80. The builder is returned unbuilt so that callers can add entries before
        // build().
        return BiomeSpawnTable.builder().add(MobCategory.MONSTER,
                new SpawnEntry("minecraft:spider", 100, 4, 4),
                new SpawnEntry("minecraft:zombie", zombieWeight, 4, 4),
                new SpawnEntry("minecraft:zombie_villager", zombieVillagerWeight, 1, 1),
                new SpawnEntry("minecraft:skeleton", skeletonWeight, 4, 4),
                new SpawnEntry("minecraft:creeper", 100, 4, 4),
                new SpawnEntry("minecraft:slime", 100, 4, 4),
                new SpawnEntry("minecraft:enderman", 10, 1, 4),
                new SpawnEntry("minecraft:witch", 5, 1, 1));
    }
}
