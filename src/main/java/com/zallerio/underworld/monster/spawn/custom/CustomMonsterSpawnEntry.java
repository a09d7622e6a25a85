/*
 * Binds an entity type to a normal and a blood moon SpawnProfile, and turns the profile for the
 * current phase into a vanilla SpawnerData built from its group size.
 */
package com.zallerio.underworld.monster.spawn.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * 自定义怪物生成条目。
 *
 * @param entityType     实体类型
 * @param normalProfile  常规期生成配置
 * @param bloodMoonProfile 血月期生成配置
 */
public record CustomMonsterSpawnEntry(
        EntityType<?> entityType,
        SpawnProfile normalProfile,
        SpawnProfile bloodMoonProfile) {

    /**
     * Rejecting nulls here means profile never returns null.
     */
    public CustomMonsterSpawnEntry {
        if (entityType == null) {
            throw new IllegalArgumentException("entityType must not be null");
        }
        if (normalProfile == null || bloodMoonProfile == null) {
            throw new IllegalArgumentException("spawn profiles must not be null");
        }
    }

    public SpawnProfile profile(boolean bloodMoon) {
        return bloodMoon ? bloodMoonProfile : normalProfile;
    }

    /**
     * 根据 normal/bloodmoon 状态动态创建 SpawnerData。
     */
    public MobSpawnSettings.SpawnerData toSpawnerData(boolean bloodMoon) {
        SpawnProfile profile = profile(bloodMoon);
        // Callers must check profile(bloodMoon).enabled() first; a disabled profile throws here
        // instead of yielding an empty spawn.
        if (!profile.enabled()) {
            throw new IllegalStateException("Disabled custom spawn entry cannot create SpawnerData: " + entityType);
        }
        // Only the type, minCount and maxCount go into SpawnerData; the profile's weight and
        // height rule stay with the profile.
        return new MobSpawnSettings.SpawnerData(
                (EntityType) entityType,
                profile.minCount(),
                profile.maxCount());
    }
}
