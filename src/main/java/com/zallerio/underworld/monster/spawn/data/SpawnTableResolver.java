/*
 * Picks the weighted spawn list for one spawn attempt at a position, trying sources in a fixed
 * order and returning the first that applies. Monster spawns inside a Nether fortress use the
 * fortress table. Otherwise each remaining structure in OVERRIDE_STRUCTURES is tested in list
 * order against its configured bounding-box type. Overworld monster spawns then get a list rebuilt
 * per call from the biome entries, filtered by height and blood-moon state and extended with
 * custom monsters. Any other case reads the stored biome table directly.
 */
package com.zallerio.underworld.monster.spawn.data;

import com.zallerio.underworld.monster.spawn.custom.CustomMonsterSpawnResolver;
import com.zallerio.underworld.monster.spawn.custom.OverworldVanillaMonsterHeightData;
import com.zallerio.underworld.world.event.WorldEventManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * 统一解析与当前生成位置相关的刷怪表。
 */
public final class SpawnTableResolver {
    /**
     * Order matters: the first structure whose bounds contain the position supplies the table, so
     * this list decides between overlapping structures.
     */
    private static final List<ResourceKey<Structure>> OVERRIDE_STRUCTURES = List.of(
            BuiltinStructures.FORTRESS,
            BuiltinStructures.SWAMP_HUT,
            BuiltinStructures.OCEAN_MONUMENT,
            BuiltinStructures.PILLAGER_OUTPOST
    );

    private SpawnTableResolver() {}

    /**
     * 返回值：
     * 1. Optional.empty(): 当前没有刷怪表。
     * 2. Optional.of(weightedList): 生成系统使用该表随机一个怪物。
     */
    public static Optional<WeightedList<MobSpawnSettings.SpawnerData>> resolve(
            ServerLevel level,
            StructureManager structureManager,
            MobCategory mobCategory,
            BlockPos pos,
            Holder<Biome> biomeHolder
    ) {
        // 怪物类别且位于下界要塞范围内时，直接使用要塞刷怪表
        if (mobCategory == MobCategory.MONSTER &&
                NaturalSpawner.isInNetherFortressBounds(pos, level, mobCategory, structureManager)) {
            var fortressConfig = VanillaStructureSpawnData.getConfig(BuiltinStructures.FORTRESS);
            if (fortressConfig.isPresent() && fortressConfig.get().spawns().containsKey(mobCategory)) {
                return Optional.of(fortressConfig.get().spawns().get(mobCategory));
            }
        }

        for (ResourceKey<Structure> key : OVERRIDE_STRUCTURES) {
            // 要塞已在前面单独处理
            if (key.equals(BuiltinStructures.FORTRESS)) continue;

            var configOpt = VanillaStructureSpawnData.getConfig(key);
            if (configOpt.isEmpty() || !configOpt.get().spawns().containsKey(mobCategory)) continue;

            // lookupOrThrow 通过注册表键获取注册表， getValue：通过ID获取注册表中的结构
            var structure = structureManager
                    .registryAccess()
                    .lookupOrThrow(Registries.STRUCTURE)
                    .getValue(key);
            // Skips the structure when the registry has no entry under this key, leaving the
            // position to later structures or to the biome table.
            if (structure == null) continue;

            var config = configOpt.get();
            boolean isInside = false;
            if (config.boxType() == VanillaStructureSpawnData.BoundingBoxType.PIECE) {
                // 按结构组件的包围盒判断
                isInside = structureManager.getStructureWithPieceAt(pos, structure).isValid();
            } else if (config.boxType() == VanillaStructureSpawnData.BoundingBoxType.FULL) {
                // 按整个结构的包围盒判断
                StructureStart start = structureManager.getStructureAt(pos, structure);
                isInside = start.isValid() && start.getBoundingBox().isInside(pos);
            }
            if (isInside) {
                // A category mapped to an empty list, such as axolotls inside an ocean monument,
                // returns an empty table here, so inside the structure that category gets nothing
                // instead of the biome's list.
                return Optional.of(config.spawns().get(mobCategory));
            }
        }

        // Only Overworld monsters reach this branch; the list is rebuilt on every call because the
        // height filter depends on the current Y and on blood-moon state.
        if (level.dimension() == Level.OVERWORLD && mobCategory == MobCategory.MONSTER) {
            var biomeKey = biomeHolder.unwrapKey().orElse(null);
            if (biomeKey == null) return Optional.empty();
            var vanillaEntriesOpt = VanillaBiomeSpawnData.getEntries(biomeKey, mobCategory);
            if (vanillaEntriesOpt.isEmpty()) return Optional.empty();

            boolean bloodMoon = WorldEventManager.isBloodMoon();
            int currentY = pos.getY();

            WeightedList.Builder<MobSpawnSettings.SpawnerData> builder = WeightedList.builder();
            for (SpawnEntry entry : vanillaEntriesOpt.get()) {
                MobSpawnSettings.SpawnerData spawnerData = entry.toSpawnerData();
                // An entry rejected for this Y is dropped entirely, so its weight no longer
                // counts; with weights 100 and 50 and the first filtered out, the second becomes
                // the only choice.
                if (!OverworldVanillaMonsterHeightData.allows(spawnerData.type(), currentY, bloodMoon)) {
                    continue;
                }
                builder.add(spawnerData, entry.weight());
            }
            CustomMonsterSpawnResolver.resolve(level, mobCategory, pos, biomeHolder).ifPresent(builder::addAll);
            // Returns a present Optional even when every entry was filtered out and no custom
            // monsters were added, giving an empty list rather than Optional.empty.
            return Optional.of(builder.build());
        }

        // A biome without a registry key yields Optional.empty.
        return biomeHolder.unwrapKey().flatMap(biomeKey ->
                VanillaBiomeSpawnData.get(biomeKey, mobCategory));
    }
}
