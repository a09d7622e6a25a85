package com.zallerio.underworld.monster.spawn.custom;

import com.zallerio.underworld.registry.ModEntities;
import com.zallerio.underworld.world.worldgen.biome.custom.OverworldBiomeOreInjector;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * 主世界自定义怪物生成数据。
 *
 * <p>常规期只在地下（绝对 Y 较低处）生成；血月期取消高度限制并提高权重，亡魂只在血月出现。</p>
 */
public final class OverworldCustomMonsterSpawnData {

    /**
     * Vanilla spawns no monsters in these biomes, and neither do the custom ones.
     */
    private static final Set<ResourceKey<Biome>> DISABLED_BIOMES = Set.of(
            Biomes.MUSHROOM_FIELDS,
            Biomes.DEEP_DARK);

    /**
     * Built on first use, which is a spawn attempt, so the entity types are registered by then.
     */
    private static List<CustomMonsterSpawnEntry> entries;

    private OverworldCustomMonsterSpawnData() {
    }

    /** Same test as the overworld ore injection: a minecraft biome outside the Nether and End. */
    public static boolean isOverworldBiome(ResourceKey<Biome> biomeKey) {
        return OverworldBiomeOreInjector.isOverworldBiome(biomeKey);
    }

    public static boolean isDisabledBiome(ResourceKey<Biome> biomeKey) {
        return DISABLED_BIOMES.contains(biomeKey);
    }

    /**
     * Holds the entries whose profile for the current period is enabled and allows y.
     */
    public static WeightedList<MobSpawnSettings.SpawnerData> createWeightedList(int y, boolean bloodMoon) {
        WeightedList.Builder<MobSpawnSettings.SpawnerData> builder = WeightedList.builder();
        for (CustomMonsterSpawnEntry entry : getEntries()) {
            SpawnProfile profile = entry.profile(bloodMoon);
            if (profile.allowsAt(y)) {
                builder.add(entry.toSpawnerData(bloodMoon), profile.weight());
            }
        }
        return builder.build();
    }

    private static synchronized List<CustomMonsterSpawnEntry> getEntries() {
        if (entries == null) {
            entries = List.of(
                    new CustomMonsterSpawnEntry(ModEntities.GHOUL.get(),
                            SpawnProfile.enabled(10, 1, 2, HeightRule.below(48)),
                            SpawnProfile.enabled(20, 1, 3, HeightRule.unlimited())),
                    new CustomMonsterSpawnEntry(ModEntities.WIGHT.get(),
                            SpawnProfile.enabled(5, 1, 1, HeightRule.below(32)),
                            SpawnProfile.enabled(10, 1, 2, HeightRule.unlimited())),
                    new CustomMonsterSpawnEntry(ModEntities.SHADOW.get(),
                            SpawnProfile.enabled(5, 1, 1, HeightRule.below(32)),
                            SpawnProfile.enabled(10, 1, 2, HeightRule.unlimited())),
                    new CustomMonsterSpawnEntry(ModEntities.INVISIBLE_STALKER.get(),
                            SpawnProfile.enabled(3, 1, 1, HeightRule.below(16)),
                            SpawnProfile.enabled(6, 1, 1, HeightRule.unlimited())),
                    new CustomMonsterSpawnEntry(ModEntities.REVENANT.get(),
                            SpawnProfile.disabled(),
                            SpawnProfile.enabled(5, 1, 1, HeightRule.unlimited())));
        }
        return entries;
    }
}
