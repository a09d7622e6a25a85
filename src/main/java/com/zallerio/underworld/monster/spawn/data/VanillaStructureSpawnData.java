/*
 * Holds a fixed table of spawn lists for four built-in structures, built once when the class
 * initializes and kept in an immutable map. Each config pairs a bounding-box type, which the
 * resolver uses to decide how containment is tested, with weighted lists per mob category. Because
 * weightedOf converts entries to SpawnerData while the table is built, an unknown entity id fails
 * class initialization rather than a later lookup.
 */
package com.zallerio.underworld.monster.spawn.data;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class VanillaStructureSpawnData {
    /**
     * PIECE means inside one of the structure's pieces; FULL means anywhere within the whole
     * structure's bounding box.
     */
    public enum BoundingBoxType { PIECE, FULL }

    public record StructureSpawnConfig(
            BoundingBoxType boxType,
            Map<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>> spawns
    ) {}

    private static final Map<ResourceKey<Structure>, StructureSpawnConfig> STRUCTURES = createStructureData();

    private VanillaStructureSpawnData() {}

    /** 按结构键查询结构刷怪配置。 */
    public static Optional<StructureSpawnConfig> getConfig(ResourceKey<Structure> key) {
        // Structures not listed below, including other built-in ones, return Optional.empty.
        return Optional.ofNullable(STRUCTURES.get(key));
    }

    /** 构建各结构的刷怪配置表。 */
    private static Map<ResourceKey<Structure>, StructureSpawnConfig> createStructureData() {
        Map<ResourceKey<Structure>, StructureSpawnConfig> map = new HashMap<>();

        {
            var spawns = new EnumMap<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>>(MobCategory.class);
            spawns.put(MobCategory.MONSTER, weightedOf(new SpawnEntry("minecraft:witch", 1, 1, 1)));
            spawns.put(MobCategory.CREATURE, weightedOf(new SpawnEntry("minecraft:cat", 1, 1, 1)));
            map.put(BuiltinStructures.SWAMP_HUT, new StructureSpawnConfig(BoundingBoxType.PIECE, spawns));
        }

        {
            var spawns = new EnumMap<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>>(MobCategory.class);
            // Selection chance is weight over the total: 10+5+8+2+3 = 28, so a blaze group is
            // picked about 10 times in 28 and a skeleton group 2 times in 28.
            spawns.put(MobCategory.MONSTER, weightedOf(
                    new SpawnEntry("minecraft:blaze", 10, 2, 3),
                    new SpawnEntry("minecraft:zombified_piglin", 5, 4, 4),
                    new SpawnEntry("minecraft:wither_skeleton", 8, 5, 5),
                    new SpawnEntry("minecraft:skeleton", 2, 5, 5),
                    new SpawnEntry("minecraft:magma_cube", 3, 4, 4)
            ));
            map.put(BuiltinStructures.FORTRESS, new StructureSpawnConfig(BoundingBoxType.PIECE, spawns));
        }

        {
            var spawns = new EnumMap<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>>(MobCategory.class);
            spawns.put(MobCategory.MONSTER, weightedOf(new SpawnEntry("minecraft:guardian", 1, 2, 4)));
            // Storing empty lists makes the resolver return an empty table for these categories
            // inside a monument, instead of falling through to the biome's list.
            spawns.put(MobCategory.AXOLOTLS, WeightedList.of());
            spawns.put(MobCategory.UNDERGROUND_WATER_CREATURE, WeightedList.of());
            map.put(BuiltinStructures.OCEAN_MONUMENT, new StructureSpawnConfig(BoundingBoxType.FULL, spawns));
        }

        {
            var spawns = new EnumMap<MobCategory, WeightedList<MobSpawnSettings.SpawnerData>>(MobCategory.class);
            spawns.put(MobCategory.MONSTER, weightedOf(new SpawnEntry("minecraft:pillager", 1, 1, 1)));
            map.put(BuiltinStructures.PILLAGER_OUTPOST, new StructureSpawnConfig(BoundingBoxType.FULL, spawns));
        }

        return Map.copyOf(map);
    }

    /**
     * Each entry's weight becomes its weight in the list, while the group counts travel inside the
     * SpawnerData.
     */
    private static WeightedList<MobSpawnSettings.SpawnerData> weightedOf(SpawnEntry... entries) {
        var builder = WeightedList.<MobSpawnSettings.SpawnerData>builder();
        for (var entry : entries) {
            builder.add(entry.toSpawnerData(), entry.weight());
        }
        return builder.build();
    }
}
