/*
 * Decides whether a MONSTER spawn attempt at a position gets this mod's weighted spawn list.
 * resolve is a chain of early exits, each returning Optional.empty(): another category, another
 * dimension, a biome holder without a registry key, a key OverworldCustomMonsterSpawnData does not
 * treat as overworld, or one it lists as disabled. Past these checks it reads the blood moon flag
 * and has OverworldCustomMonsterSpawnData build the list for the position's Y.
 */
package com.zallerio.underworld.monster.spawn.custom;

import com.zallerio.underworld.world.event.WorldEventManager;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * 自定义怪物生成解析器。
 *
 * <p>
 * 仅处理主世界生物群系；
 * 禁止列表中的生物群系不走自定义生怪。
 */
public final class CustomMonsterSpawnResolver {

    private CustomMonsterSpawnResolver() {
    }

    /**
     * 尝试为指定 MobCategory 和位置返回自定义 SpawnerData 列表。
     *
     * @param level        当前服务端世界
     * @param mobCategory  生物类别
     * @param pos          世界生成坐标
     * @param biomeHolder  位置所在生物群系 Holder
     * @return 若适用则返回自定义列表；否则返回 Optional.empty()
     */
    public static Optional<WeightedList<MobSpawnSettings.SpawnerData>> resolve(
            ServerLevel level,
            MobCategory mobCategory,
            BlockPos pos,
            Holder<Biome> biomeHolder) {
        // 仅处理 MONSTER
        if (mobCategory != MobCategory.MONSTER) {
            return Optional.empty();
        }

        // 仅处理主世界维度
        if (level.dimension() != Level.OVERWORLD) {
            return Optional.empty();
        }

        // 解析生物群系 Key
        Optional<ResourceKey<Biome>> biomeKeyOptional = biomeHolder.unwrapKey();
        // A biome holder bound directly to a value has no registry key, so the key-based biome
        // checks below cannot run and the position is skipped.
        if (biomeKeyOptional.isEmpty()) {
            return Optional.empty();
        }
        ResourceKey<Biome> biomeKey = biomeKeyOptional.get();

        // 仅主世界生物群系才走自定义生怪
        if (!OverworldCustomMonsterSpawnData.isOverworldBiome(biomeKey)) {
            return Optional.empty();
        }

        // 禁止的生物群系不走自定义生怪
        if (OverworldCustomMonsterSpawnData.isDisabledBiome(biomeKey)) {
            return Optional.empty();
        }

        // 根据血月状态动态创建
        boolean bloodMoon = WorldEventManager.isBloodMoon();
        // Only the Y coordinate is passed, so X and Z do not affect which entries are built.
        WeightedList<MobSpawnSettings.SpawnerData> custom = OverworldCustomMonsterSpawnData.createWeightedList(pos.getY(), bloodMoon);
        // An empty list is turned into Optional.empty() as well, so a present result never holds
        // an empty list.
        if (custom.isEmpty()) {
            return Optional.empty();
        }

        return Optional.of(custom);
    }
}
