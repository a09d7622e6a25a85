// Stand-in for Minecraft: net.minecraft.world.level.biome.MobSpawnSettings.
package net.minecraft.world.level.biome;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    public static final MobSpawnSettings EMPTY = new Builder().build();

    private final float creatureGenerationProbability;
    private final Map<MobCategory, WeightedList<SpawnerData>> spawners;

    MobSpawnSettings(float creatureGenerationProbability, Map<MobCategory, WeightedList<SpawnerData>> spawners) {
        this.creatureGenerationProbability = creatureGenerationProbability;
        this.spawners = spawners;
    }

    public WeightedList<SpawnerData> getMobs(MobCategory category) {
        WeightedList<SpawnerData> list = this.spawners.get(category);
        return list != null ? list : WeightedList.of();
    }

    public float getCreatureProbability() {
        return this.creatureGenerationProbability;
    }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {
    }

    public static class Builder {
        private final Map<MobCategory, WeightedList.Builder<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
        private float creatureGenerationProbability = 0.1F;

        public Builder addSpawn(MobCategory category, int weight, SpawnerData data) {
            this.spawners.computeIfAbsent(category, c -> WeightedList.builder()).add(data, weight);
            return this;
        }

        public Builder creatureGenerationProbability(float probability) {
            this.creatureGenerationProbability = probability;
            return this;
        }

        public MobSpawnSettings build() {
            Map<MobCategory, WeightedList<SpawnerData>> built = new EnumMap<>(MobCategory.class);
            this.spawners.forEach((category, builder) -> built.put(category, builder.build()));
            return new MobSpawnSettings(this.creatureGenerationProbability, built);
        }
    }
}
