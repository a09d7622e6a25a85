/*
 * Gives 20 of the mod's monster types the vanilla ground spawning rule when the spawn placement
 * event fires. register lists the types, and registerGroundMonster sends each one to the event
 * with the same settings. The three silverfish types that get attributes in
 * MonsterAttributeRegistry are not listed here.
 */
package com.zallerio.underworld.monster.registry;

import com.zallerio.underworld.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * 怪物生成位置注册器
 * <p>
 * 注册模组新增地面怪物的生成位置规则。
 * </p>
 */
public final class MonsterSpawnPlacementRegistry {

    private MonsterSpawnPlacementRegistry() {}

    public static void register(RegisterSpawnPlacementsEvent event) {
        // 模组新增怪物
        registerGroundMonster(event, ModEntities.GHOUL.get());
        registerGroundMonster(event, ModEntities.INVISIBLE_STALKER.get());
        registerGroundMonster(event, ModEntities.SHADOW.get());
        registerGroundMonster(event, ModEntities.WIGHT.get());
        registerGroundMonster(event, ModEntities.REVENANT.get());
        registerGroundMonster(event, ModEntities.LONGDEAD.get());
        registerGroundMonster(event, ModEntities.BONE_LORD.get());
        registerGroundMonster(event, ModEntities.ANCIENT_BONE_LORD.get());
        registerGroundMonster(event, ModEntities.DEMON_SPIDER.get());
        registerGroundMonster(event, ModEntities.PHASE_SPIDER.get());
        registerGroundMonster(event, ModEntities.INFERNAL_CREEPER.get());
        registerGroundMonster(event, ModEntities.EARTH_ELEMENTAL_STONE.get());
        registerGroundMonster(event, ModEntities.EARTH_ELEMENTAL_OBSIDIAN.get());
        registerGroundMonster(event, ModEntities.EARTH_ELEMENTAL_NETHERRACK.get());
        registerGroundMonster(event, ModEntities.EARTH_ELEMENTAL_END.get());
        registerGroundMonster(event, ModEntities.BLOB.get());
        registerGroundMonster(event, ModEntities.JELLY.get());
        registerGroundMonster(event, ModEntities.PUDDING.get());
        registerGroundMonster(event, ModEntities.OOZE.get());
        registerGroundMonster(event, ModEntities.HELLHOUND.get());
    }

    /**
     * The bound to Monster lets Monster::checkMonsterSpawnRules serve as the spawn predicate for
     * T, so only Monster subclasses can be passed. Each type is placed on the ground at the
     * MOTION_BLOCKING_NO_LEAVES height. REPLACE overrides any placement already registered for
     * that type instead of adding to it.
     */
    private static <T extends net.minecraft.world.entity.monster.Monster> void registerGroundMonster(
            RegisterSpawnPlacementsEvent event, EntityType<T> entityType) {
        // Monster::checkMonsterSpawnRules rejects Peaceful difficulty and spots that are too
        // bright, as it does for vanilla hostile mobs.
        event.register(
                entityType,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
