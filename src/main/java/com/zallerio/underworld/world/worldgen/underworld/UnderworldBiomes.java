/*
 * Builds the one underworld biome at data-generation time and registers it under
 * UnderworldWorldgenKeys.UNDERWORLD_BIOME. bootstrap gets the placed-feature and carver lookups
 * from the context. It fills a generation builder with a carver and features grouped by decoration
 * step, and a spawn builder through addMonster for hostile entries. It then wraps basalt-delta
 * sounds and music as environment attributes and combines everything into a Biome. The builders
 * are built only once all additions are made, so any new feature or spawn must be added before the
 * final Biome.BiomeBuilder chain.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import com.zallerio.underworld.registry.ModEntities;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.AmbientAdditionsSettings;
import net.minecraft.world.attribute.AmbientMoodSettings;
import net.minecraft.world.attribute.AmbientSounds;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Static-only holder: the private constructor below blocks instantiation, and bootstrap is the
 * only entry point.
 */
public final class UnderworldBiomes {
    private UnderworldBiomes() {
    }

    /**
     * Receives the biome registry's bootstrap context; each call registers exactly one biome, so
     * calling it twice with the same context would register the same key twice.
     */
    public static void bootstrap(BootstrapContext<Biome> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<ConfiguredWorldCarver<?>> worldCarvers = context.lookup(Registries.CONFIGURED_CARVER);

        // Both lookups are passed in so that the keys given to addCarver and addFeature become
        // holder references resolved against the registries being generated.
        BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);
        generation.addCarver(UnderworldWorldgenKeys.UNDERWORLD_CAVE);
        // The decoration step decides when in a chunk's feature pass each feature runs; steps run
        // in enum order, so structures come before ores, then decoration, springs and vegetation.
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, UnderworldWorldgenKeys.MONSTER_ROOM_PLACED);
        generation.addFeature(GenerationStep.Decoration.SURFACE_STRUCTURES, UnderworldWorldgenKeys.DELTA_PLACED);
        // Within one step, features are placed in the order they are added, so these three entries
        // run before every ore entry that follows in UNDERGROUND_ORES.
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.BEDROCK_LAYER_60);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.BEDROCK_LAYER_0);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.BEDROCK_LAYER_M50);
        // Each ore gets several separate placed-feature entries, and each entry is an independent
        // placement attempt. Removing one entry reduces that ore's total frequency rather than
        // just narrowing it.
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_COPPER_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_COPPER_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_SILVER_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_SILVER_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_GOLD_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_GOLD_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_IRON_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_IRON_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_M64TO0);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_200TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_ADAMANTIUM_M64TO0);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_ADAMANTIUM_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_LAPIS_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_LAPIS_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_REDSTONE_0TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_REDSTONE_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_M64TO0);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_200TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_M64TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_M64TO0);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_200TO384);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.LARGE_DRIPSTONE_PLACED);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.POINTED_DRIPSTONE_PLACED);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.GLOW_LICHEN_PLACED);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.SPORE_BLOSSOM_PLACED);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.CAVE_VINES_PLACED);
        generation.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, UnderworldWorldgenKeys.PATCH_SOUL_FIRE_PLACED);
        // Springs run after the underground decoration step, so fluid placed here can flow over
        // dripstone, lichen and soul fire already placed.
        generation.addFeature(GenerationStep.Decoration.FLUID_SPRINGS, UnderworldWorldgenKeys.SPRING_LAVA_PLACED);
        generation.addFeature(GenerationStep.Decoration.FLUID_SPRINGS, UnderworldWorldgenKeys.SPRING_WATER_PLACED);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, UnderworldWorldgenKeys.TWISTING_VINES_PLACED);
        generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, UnderworldWorldgenKeys.WEEPING_VINES_PLACED);

        MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
        // A probability of zero means no creature-category mobs are added while chunks are
        // generated; the spawn list below still applies during normal spawning.
        spawns.creatureGenerationProbability(0.0f);
        // Bats are added directly rather than through addMonster, because that helper always uses
        // the MONSTER category.
        spawns.addSpawn(MobCategory.AMBIENT, 10, new MobSpawnSettings.SpawnerData(EntityType.BAT, 1, 2));
        // Weights are relative within the MONSTER category, and the entries here total 244. Zombie
        // is picked with probability 60/244, about 24.6%, per spawn selection, while each weight-1
        // entry gets about 0.41%.
        addMonster(spawns, EntityType.ZOMBIE, 60, 1, 3);
        addMonster(spawns, EntityType.SKELETON, 45, 1, 1);
        addMonster(spawns, EntityType.CREEPER, 45, 1, 2);
        addMonster(spawns, EntityType.SPIDER, 20, 1, 1);
        addMonster(spawns, EntityType.CAVE_SPIDER, 5, 1, 1);
        addMonster(spawns, EntityType.WITCH, 5, 1, 1);
        // get() is evaluated while bootstrap runs, so these entries must be available at that
        // point rather than looked up lazily later.
        addMonster(spawns, ModEntities.INVISIBLE_STALKER.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.SHADOW.get(), 10, 1, 1);
        addMonster(spawns, ModEntities.WIGHT.get(), 10, 1, 1);
        addMonster(spawns, ModEntities.LONGDEAD.get(), 1, 1, 1);
        addMonster(spawns, ModEntities.BONE_LORD.get(), 1, 1, 1);
        addMonster(spawns, ModEntities.ANCIENT_BONE_LORD.get(), 1, 1, 1);
        addMonster(spawns, ModEntities.DEMON_SPIDER.get(), 1, 1, 1);
        addMonster(spawns, ModEntities.PHASE_SPIDER.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.INFERNAL_CREEPER.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.BLOB.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.JELLY.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.PUDDING.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.OOZE.get(), 5, 1, 1);
        addMonster(spawns, ModEntities.HELLHOUND.get(), 5, 1, 1);

        // Arguments are the mood sound, a 6000-tick delay, an 8-block search extent and a 2.0
        // sound offset.
        AmbientMoodSettings mood = new AmbientMoodSettings(SoundEvents.AMBIENT_BASALT_DELTAS_MOOD, 6000, 8, 2.0);
        // With a chance of 0.0111 per tick, an addition sound plays on average about once every 90
        // ticks (1/0.0111), roughly 4.5 seconds at 20 ticks per second.
        AmbientAdditionsSettings additions = new AmbientAdditionsSettings(SoundEvents.AMBIENT_BASALT_DELTAS_ADDITIONS, 0.0111);
        AmbientSounds ambientSounds = new AmbientSounds(Optional.of(SoundEvents.AMBIENT_BASALT_DELTAS_LOOP), Optional.of(mood), List.of(additions));
        // Music waits between 12000 and 24000 ticks (10 to 20 minutes at 20 ticks per second), and
        // false means it does not cut off music already playing.
        Music backgroundMusic = new Music(SoundEvents.MUSIC_BIOME_BASALT_DELTAS, 12000, 24000, false);

        // 4159204 is the packed RGB value 0x3F76E4. Only water colour is set here; other effects
        // keep the builder's defaults.
        BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder()
                .waterColor(4159204)
                .build();
        // No precipitation and zero downfall mean no rain or snow falls here, whatever the
        // temperature; 1.6 is the temperature value the biome reports.
        Biome biome = new Biome.BiomeBuilder()
                .hasPrecipitation(false)
                .temperature(1.6f)
                .downfall(0.0f)
                .generationSettings(generation.build())
                .mobSpawnSettings(spawns.build())
                .specialEffects(effects)
                .setAttribute(EnvironmentAttributes.AMBIENT_SOUNDS, ambientSounds)
                .setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(backgroundMusic))
                .build();

        // The key must match the one the dimension or biome source refers to, or this biome is
        // never used.
        context.register(UnderworldWorldgenKeys.UNDERWORLD_BIOME, biome);
    }

    /**
     * Fixes the category to MONSTER so each call above passes only the type, weight and group
     * size, and minCount to maxCount is the group-size range for one spawn.
     */
    private static void addMonster(MobSpawnSettings.Builder builder, net.minecraft.world.entity.EntityType<?> entityType, int weight, int minCount, int maxCount) {
        // The raw cast drops the wildcard type argument so SpawnerData's constructor accepts both
        // vanilla and mod entity types; this is an unchecked conversion.
        builder.addSpawn(MobCategory.MONSTER, weight, new MobSpawnSettings.SpawnerData((net.minecraft.world.entity.EntityType) entityType, minCount, maxCount));
    }
}
