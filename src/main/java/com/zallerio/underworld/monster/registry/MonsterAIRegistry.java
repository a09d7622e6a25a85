/*
 * Keeps two independent static sets of entity types: one that contains reports on, and one that
 * canBreakBlocks reports on. initDefaults fills both with a fixed list, register and
 * registerBlockBreaker add single types, and clear empties both. Adding a type as a block breaker
 * does not add it to the first set, so a type that should pass both checks must be registered in
 * each. The sets are plain HashSets, so adding the same type twice has no effect.
 */
package com.zallerio.underworld.monster.registry;

import com.zallerio.underworld.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;

/**
 * 怪物 AI 实体类型注册表
 * <p>
 * 存储需要接管 AI 的实体类型，以及可破坏方块的实体类型。
 * </p>
 */
public final class MonsterAIRegistry {

    /** 已注册的实体类型集合 */
    private static final Set<EntityType<?>> REGISTERED = new HashSet<>();

    /** 可破坏方块的怪物集合 */
    private static final Set<EntityType<?>> BLOCK_BREAKER_MOBS = new HashSet<>();

    private MonsterAIRegistry() {}

    /**
     * Reads the mod's types through get(), so this can only run once those entity types exist;
     * calling it again after clear restores the defaults.
     */
    public static void initDefaults() {
        // 原版怪物
        register(EntityType.ZOMBIE);
        register(EntityType.ZOMBIE_VILLAGER);
        register(EntityType.SKELETON);
        register(EntityType.CREEPER);
        register(EntityType.CAVE_SPIDER);
        register(EntityType.SLIME);
        register(EntityType.HUSK);
        register(EntityType.STRAY);
        register(EntityType.DROWNED);
        register(EntityType.BOGGED);
        register(EntityType.WITCH);
        register(EntityType.ZOMBIFIED_PIGLIN);
        register(EntityType.PIGLIN);
        register(EntityType.PIGLIN_BRUTE);
        register(EntityType.VINDICATOR);
        register(EntityType.PILLAGER);
        register(EntityType.WITHER_SKELETON);

        // 模组新增怪物
        register(ModEntities.GHOUL.get());
        register(ModEntities.INVISIBLE_STALKER.get());
        register(ModEntities.SHADOW.get());
        register(ModEntities.WIGHT.get());
        register(ModEntities.REVENANT.get());
        register(ModEntities.LONGDEAD.get());
        register(ModEntities.BONE_LORD.get());
        register(ModEntities.ANCIENT_BONE_LORD.get());
        register(ModEntities.DEMON_SPIDER.get());
        register(ModEntities.PHASE_SPIDER.get());
        register(ModEntities.INFERNAL_CREEPER.get());
        register(ModEntities.EARTH_ELEMENTAL_STONE.get());
        register(ModEntities.EARTH_ELEMENTAL_OBSIDIAN.get());
        register(ModEntities.EARTH_ELEMENTAL_NETHERRACK.get());
        register(ModEntities.EARTH_ELEMENTAL_END.get());
        register(ModEntities.BLOB.get());
        register(ModEntities.JELLY.get());
        register(ModEntities.PUDDING.get());
        register(ModEntities.OOZE.get());
        register(ModEntities.NETHERSPAWN_SILVER_FISH.get());
        register(ModEntities.COPPERSPINE_SILVER_FISH.get());
        register(ModEntities.HOARY_SILVER_FISH.get());
        register(ModEntities.HELLHOUND.get());

        // 可破坏方块的怪物
        registerBlockBreaker(EntityType.ZOMBIE);
        registerBlockBreaker(EntityType.ZOMBIE_VILLAGER);
        registerBlockBreaker(EntityType.HUSK);
        registerBlockBreaker(ModEntities.REVENANT.get());
    }

    /**
     * 注册一个需要接管 AI 的实体类型
     *
     * @param entityType 实体类型
     */
    public static void register(EntityType<?> entityType) {
        REGISTERED.add(entityType);
    }

    /**
     * 检查实体类型是否已注册
     *
     * @param entityType 实体类型
     * @return 是否已注册
     */
    public static boolean contains(EntityType<?> entityType) {
        // Returns false for null, for any type never registered, and for every type after clear.
        return REGISTERED.contains(entityType);
    }

    /**
     * 注册一个可破坏方块的怪物类型
     *
     * @param entityType 实体类型
     */
    public static void registerBlockBreaker(EntityType<?> entityType) {
        BLOCK_BREAKER_MOBS.add(entityType);
    }

    /**
     * 检查实体类型是否可以破坏方块
     *
     * @param entityType 实体类型
     * @return 是否可破坏方块
     */
    public static boolean canBreakBlocks(EntityType<?> entityType) {
        return BLOCK_BREAKER_MOBS.contains(entityType);
    }

    /**
     * 清空已注册的实体类型和可破坏方块的怪物类型
     */
    public static void clear() {
        // Empties both sets together, so a later contains or canBreakBlocks returns false for
        // every type until something is registered again.
        REGISTERED.clear();
        BLOCK_BREAKER_MOBS.clear();
    }
}
