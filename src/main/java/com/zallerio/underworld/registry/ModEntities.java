/*
 * Declares the mod's monster entity types as deferred entries and attaches them to the mod event
 * bus. Each static field is set when the class loads, but it only queues a name, a constructor
 * reference, a MobCategory and sometimes a builder operator. The EntityType itself is built when
 * the registry event fires, which happens only after register(bus) has handed ENTITIES to the bus.
 * Other code reaches a type through its DeferredHolder, which resolves only once registration has
 * run. Every entry uses MobCategory.MONSTER, so all these types count against the hostile mob cap.
 */
package com.zallerio.underworld.registry;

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

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    /**
     * Private so the class is never instantiated and serves only as a holder of static registry
     * fields.
     */
    private ModEntities() {}

    /**
     * Entries get ids of the form underworld:<name>; for example, "ghoul" becomes
     * underworld:ghoul. DeferredRegister rejects a repeated name when the field initialises, so
     * each name must be unique.
     */
    public static final DeferredRegister.Entities ENTITIES = DeferredRegister.createEntities("underworld");

    /**
     * The first eight types pass no builder operator, so they keep EntityType.Builder's default
     * dimensions and eye height. A custom size needs the overload with a builder operator, which
     * is used from DEMON_SPIDER on.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<GhoulEntity>> GHOUL = ENTITIES.registerEntityType(
            "ghoul", GhoulEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<InvisibleStalkerEntity>> INVISIBLE_STALKER = ENTITIES.registerEntityType(
            "invisible_stalker", InvisibleStalkerEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<ShadowEntity>> SHADOW = ENTITIES.registerEntityType(
            "shadow", ShadowEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<WightEntity>> WIGHT = ENTITIES.registerEntityType(
            "wight", WightEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<RevenantEntity>> REVENANT = ENTITIES.registerEntityType(
            "revenant", RevenantEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<LongdeadEntity>> LONGDEAD = ENTITIES.registerEntityType(
            "longdead", LongdeadEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<BoneLordEntity>> BONE_LORD = ENTITIES.registerEntityType(
            "bone_lord", BoneLordEntity::new, MobCategory.MONSTER);

    public static final DeferredHolder<EntityType<?>, EntityType<AncientBoneLordEntity>> ANCIENT_BONE_LORD = ENTITIES.registerEntityType(
            "ancient_bone_lord", AncientBoneLordEntity::new, MobCategory.MONSTER);

    /**
     * sized takes width then height, so this hitbox is 1.4 blocks wide and 0.9 tall, wider than it
     * is high. The explicit eye height of 0.65 is the point that look and line-of-sight checks
     * start from.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DemonSpiderEntity>> DEMON_SPIDER = ENTITIES.registerEntityType(
            "demon_spider", DemonSpiderEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(1.4F, 0.9F).eyeHeight(0.65F));

    /**
     * A smaller spider box, 0.7 × 0.5, with the eye at 0.45, just under the 0.5 top.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PhaseSpiderEntity>> PHASE_SPIDER = ENTITIES.registerEntityType(
            "phase_spider", PhaseSpiderEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.7F, 0.5F).eyeHeight(0.45F));

    /**
     * Width 0.6, height 1.7, eye at 1.4. Because eyeHeight is set explicitly, changing the height
     * alone would leave the eye where it is, so the two values must be edited together.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalCreeperEntity>> INFERNAL_CREEPER = ENTITIES.registerEntityType(
            "infernal_creeper", InfernalCreeperEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 1.7F).eyeHeight(1.4F));

    /**
     * The four earth elemental variants share one hitbox, 0.6 × 1.95, with the eye at 1.74, about
     * 89% of the height (1.74 / 1.95 ≈ 0.892). A size change meant for all of them must be
     * repeated in each of the four entries.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EarthElementalStoneEntity>> EARTH_ELEMENTAL_STONE = ENTITIES.registerEntityType(
            "earth_elemental_stone", EarthElementalStoneEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 1.95F).eyeHeight(1.74F));

    public static final DeferredHolder<EntityType<?>, EntityType<EarthElementalObsidianEntity>> EARTH_ELEMENTAL_OBSIDIAN = ENTITIES.registerEntityType(
            "earth_elemental_obsidian", EarthElementalObsidianEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 1.95F).eyeHeight(1.74F));

    public static final DeferredHolder<EntityType<?>, EntityType<EarthElementalNetherrackEntity>> EARTH_ELEMENTAL_NETHERRACK = ENTITIES.registerEntityType(
            "earth_elemental_netherrack", EarthElementalNetherrackEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 1.95F).eyeHeight(1.74F));

    public static final DeferredHolder<EntityType<?>, EntityType<EarthElementalEndEntity>> EARTH_ELEMENTAL_END = ENTITIES.registerEntityType(
            "earth_elemental_end", EarthElementalEndEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 1.95F).eyeHeight(1.74F));

    /**
     * Blob, jelly, pudding and ooze use a 0.51 cube with the eye at exactly half its height: 0.51
     * / 2 = 0.255.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlobEntity>> BLOB = ENTITIES.registerEntityType(
            "blob", BlobEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.51F, 0.51F).eyeHeight(0.255F));

    public static final DeferredHolder<EntityType<?>, EntityType<JellyEntity>> JELLY = ENTITIES.registerEntityType(
            "jelly", JellyEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.51F, 0.51F).eyeHeight(0.255F));

    public static final DeferredHolder<EntityType<?>, EntityType<PuddingEntity>> PUDDING = ENTITIES.registerEntityType(
            "pudding", PuddingEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.51F, 0.51F).eyeHeight(0.255F));

    public static final DeferredHolder<EntityType<?>, EntityType<OozeEntity>> OOZE = ENTITIES.registerEntityType(
            "ooze", OozeEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.51F, 0.51F).eyeHeight(0.255F));

    /**
     * The three silverfish variants share a 0.4-wide, 0.3-tall box with the eye at 0.13, below
     * half of 0.3.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NetherspawnSilverFishEntity>> NETHERSPAWN_SILVER_FISH = ENTITIES.registerEntityType(
            "netherspawn_silver_fish", NetherspawnSilverFishEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.4F, 0.3F).eyeHeight(0.13F));

    public static final DeferredHolder<EntityType<?>, EntityType<CopperspineSilverFishEntity>> COPPERSPINE_SILVER_FISH = ENTITIES.registerEntityType(
            "copperspine_silver_fish", CopperspineSilverFishEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.4F, 0.3F).eyeHeight(0.13F));

    public static final DeferredHolder<EntityType<?>, EntityType<HoarySilverFishEntity>> HOARY_SILVER_FISH = ENTITIES.registerEntityType(
            "hoary_silver_fish", HoarySilverFishEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.4F, 0.3F).eyeHeight(0.13F));

    /**
     * The hellhound box is 0.6 × 0.85 with the eye at 0.68, which is 80% of the height (0.68 /
     * 0.85 = 0.8).
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HellhoundEntity>> HELLHOUND = ENTITIES.registerEntityType(
            "hellhound", HellhoundEntity::new, MobCategory.MONSTER, builder ->
                    builder.sized(0.6F, 0.85F).eyeHeight(0.68F));

    /**
     * Must run with the mod event bus before the registry events fire; until then none of the
     * holders above can resolve. DeferredRegister refuses to be attached to more than one bus.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
