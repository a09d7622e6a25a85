/*
 * Supplies the default attribute set for each of the mod's 23 entity types when the attribute
 * creation event fires. register pairs each type from ModEntities with the output of its entity
 * class's createAttributes builder, built into a finished supplier, and hands the pair to the
 * event. Vanilla types that MonsterAIRegistry lists are absent here, since the game already
 * provides their attributes.
 */
package com.zallerio.underworld.monster.registry;

import com.zallerio.underworld.monster.custom.entity.AncientBoneLordEntity;
import com.zallerio.underworld.monster.custom.entity.BlobEntity;
import com.zallerio.underworld.monster.custom.entity.BoneLordEntity;
import com.zallerio.underworld.monster.custom.entity.CopperspineSilverFishEntity;
import com.zallerio.underworld.monster.custom.entity.DemonSpiderEntity;
import com.zallerio.underworld.monster.custom.entity.EarthElementalEndEntity;
import com.zallerio.underworld.monster.custom.entity.EarthElementalNetherrackEntity;
import com.zallerio.underworld.monster.custom.entity.EarthElementalObsidianEntity;
import com.zallerio.underworld.monster.custom.entity.EarthElementalStoneEntity;
import com.zallerio.underworld.monster.custom.entity.GhoulEntity;
import com.zallerio.underworld.monster.custom.entity.HellhoundEntity;
import com.zallerio.underworld.monster.custom.entity.HoarySilverFishEntity;
import com.zallerio.underworld.monster.custom.entity.InfernalCreeperEntity;
import com.zallerio.underworld.monster.custom.entity.InvisibleStalkerEntity;
import com.zallerio.underworld.monster.custom.entity.JellyEntity;
import com.zallerio.underworld.monster.custom.entity.LongdeadEntity;
import com.zallerio.underworld.monster.custom.entity.NetherspawnSilverFishEntity;
import com.zallerio.underworld.monster.custom.entity.OozeEntity;
import com.zallerio.underworld.monster.custom.entity.PhaseSpiderEntity;
import com.zallerio.underworld.monster.custom.entity.PuddingEntity;
import com.zallerio.underworld.monster.custom.entity.RevenantEntity;
import com.zallerio.underworld.monster.custom.entity.ShadowEntity;
import com.zallerio.underworld.monster.custom.entity.WightEntity;
import com.zallerio.underworld.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

/**
 * 怪物属性注册器
 * <p>
 * 集中注册模组新增实体的属性构建器。
 * </p>
 */
public final class MonsterAttributeRegistry {

    private MonsterAttributeRegistry() {}

    /**
     * Has effect only when it receives the EntityAttributeCreationEvent. Each put both builds a
     * fresh supplier and binds it to its type, so the order of the lines does not matter.
     */
    public static void register(EntityAttributeCreationEvent event) {
        // 模组新增怪物
        event.put(ModEntities.GHOUL.get(), GhoulEntity.createAttributes().build());
        event.put(ModEntities.INVISIBLE_STALKER.get(), InvisibleStalkerEntity.createAttributes().build());
        event.put(ModEntities.SHADOW.get(), ShadowEntity.createAttributes().build());
        event.put(ModEntities.WIGHT.get(), WightEntity.createAttributes().build());
        event.put(ModEntities.REVENANT.get(), RevenantEntity.createAttributes().build());
        event.put(ModEntities.LONGDEAD.get(), LongdeadEntity.createAttributes().build());
        event.put(ModEntities.BONE_LORD.get(), BoneLordEntity.createAttributes().build());
        event.put(ModEntities.ANCIENT_BONE_LORD.get(), AncientBoneLordEntity.createAttributes().build());
        event.put(ModEntities.DEMON_SPIDER.get(), DemonSpiderEntity.createAttributes().build());
        event.put(ModEntities.PHASE_SPIDER.get(), PhaseSpiderEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_CREEPER.get(), InfernalCreeperEntity.createAttributes().build());
        // The four earth elemental variants are separate types, each with its own class and
        // attribute set rather than one shared builder.
        event.put(ModEntities.EARTH_ELEMENTAL_STONE.get(), EarthElementalStoneEntity.createAttributes().build());
        event.put(ModEntities.EARTH_ELEMENTAL_OBSIDIAN.get(), EarthElementalObsidianEntity.createAttributes().build());
        event.put(ModEntities.EARTH_ELEMENTAL_NETHERRACK.get(), EarthElementalNetherrackEntity.createAttributes().build());
        event.put(ModEntities.EARTH_ELEMENTAL_END.get(), EarthElementalEndEntity.createAttributes().build());
        event.put(ModEntities.BLOB.get(), BlobEntity.createAttributes().build());
        event.put(ModEntities.JELLY.get(), JellyEntity.createAttributes().build());
        event.put(ModEntities.PUDDING.get(), PuddingEntity.createAttributes().build());
        event.put(ModEntities.OOZE.get(), OozeEntity.createAttributes().build());
        // These three silverfish types get attributes here but have no spawn placement rule in
        // MonsterSpawnPlacementRegistry.
        event.put(ModEntities.NETHERSPAWN_SILVER_FISH.get(), NetherspawnSilverFishEntity.createAttributes().build());
        event.put(ModEntities.COPPERSPINE_SILVER_FISH.get(), CopperspineSilverFishEntity.createAttributes().build());
        event.put(ModEntities.HOARY_SILVER_FISH.get(), HoarySilverFishEntity.createAttributes().build());
        // A new living mob type needs its own put here; listing it in MonsterAIRegistry or
        // MonsterSpawnPlacementRegistry does not give it attributes.
        event.put(ModEntities.HELLHOUND.get(), HellhoundEntity.createAttributes().build());
    }
}
