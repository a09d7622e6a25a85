/*
 * Adds four mod ore placed features, silver and mithril in large and small sizes, to the
 * underground-ores step of biomes. injectAll filters a biome map through isOverworldBiome and
 * calls the list form of inject on each match. The HolderGetter form resolves the same four
 * holders for a single biome. The list form rewrites the biome's feature steps through a mixin
 * accessor.
 */
package com.zallerio.underworld.world.worldgen.biome.custom;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.mixin.worldgen.BiomeGenerationSettingsAccessor;
import com.zallerio.underworld.world.worldgen.feature.custom.ModOverworldOrePlacements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.slf4j.Logger;

public final class OverworldBiomeOreInjector {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * These are vanilla void, Nether and End keys, which share the minecraft namespace, so they
	 * must be excluded before the namespace test.
	 */
	private static final Set<ResourceKey<Biome>> NON_OVERWORLD_BIOMES = Set.of(
			Biomes.THE_VOID,
			Biomes.NETHER_WASTES,
			Biomes.WARPED_FOREST,
			Biomes.CRIMSON_FOREST,
			Biomes.SOUL_SAND_VALLEY,
			Biomes.BASALT_DELTAS,
			Biomes.THE_END,
			Biomes.END_HIGHLANDS,
			Biomes.END_MIDLANDS,
			Biomes.SMALL_END_ISLANDS,
			Biomes.END_BARRENS);

	private OverworldBiomeOreInjector() {
	}

	/**
	 * For example, minecraft:plains passes, minecraft:basalt_deltas is rejected by the set, and
	 * any biome under another namespace fails the namespace check.
	 */
	public static boolean isOverworldBiome(ResourceKey<Biome> key) {
		if (NON_OVERWORLD_BIOMES.contains(key)) {
			return false;
		}
		return "minecraft".equals(key.identifier().getNamespace());
	}

	public static void injectAll(Map<ResourceKey<Biome>, Biome> biomes,
			HolderGetter<PlacedFeature> placedFeatures) {
		// The holders are resolved once and shared by every matching biome. If one placement is
		// absent, getOrThrow fails the call before any biome is touched.
		List<Holder<PlacedFeature>> customOres = List.of(
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_SILVER_LARGE),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_SILVER_SMALL),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_MITHRIL_LARGE),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_MITHRIL_SMALL));

		int injectedCount = 0;
		for (Map.Entry<ResourceKey<Biome>, Biome> entry : biomes.entrySet()) {
			if (isOverworldBiome(entry.getKey())) {
				inject(entry.getValue(), customOres);
				injectedCount++;
			}
		}
		LOGGER.info("[OverworldOreInjector] Successfully injected custom ores into {} Overworld biomes.", injectedCount);
	}

	public static void inject(Biome biome, HolderGetter<PlacedFeature> placedFeatures) {
		List<Holder<PlacedFeature>> customOres = List.of(
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_SILVER_LARGE),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_SILVER_SMALL),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_MITHRIL_LARGE),
				placedFeatures.getOrThrow(ModOverworldOrePlacements.ORE_MITHRIL_SMALL));
		inject(biome, customOres);
	}

	public static void inject(Biome biome, List<Holder<PlacedFeature>> oreHolders) {
		BiomeGenerationSettings generationSettings = biome.getGenerationSettings();
		BiomeGenerationSettingsAccessor accessor = (BiomeGenerationSettingsAccessor) generationSettings;
		List<HolderSet<PlacedFeature>> originalFeatureSteps = accessor.underworld$getFeatures();
		int targetStepIndex = GenerationStep.Decoration.UNDERGROUND_ORES.ordinal();

		// Pad with empty steps so the underground ore step exists
		List<HolderSet<PlacedFeature>> newFeatureSteps = new ArrayList<>(originalFeatureSteps);
		// A biome may carry fewer steps than the target index needs. With 3 steps and a target
		// index of 6, four empty sets are appended so that index 6 exists.
		while (newFeatureSteps.size() <= targetStepIndex) {
			newFeatureSteps.add(HolderSet.direct());
		}

		HolderSet<PlacedFeature> currentOreHolderSet = newFeatureSteps.get(targetStepIndex);
		List<Holder<PlacedFeature>> combined = new ArrayList<>();
		// Existing features are copied first, so they keep their order and the new ores come after
		// them.
		currentOreHolderSet.forEach(combined::add);
		combined.addAll(oreHolders);
		newFeatureSteps.set(targetStepIndex, HolderSet.direct(combined));

		// The steps are stored as an unmodifiable copy, so the working list is never what the
		// biome holds.
		accessor.underworld$setFeatures(List.copyOf(newFeatureSteps));
	}
}
