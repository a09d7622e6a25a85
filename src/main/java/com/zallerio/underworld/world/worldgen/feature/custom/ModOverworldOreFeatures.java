/*
 * Declares configured-feature keys in the "underworld" namespace for large and small silver and
 * mithril ore veins, and registers each one with an ore configuration when a bootstrap context
 * calls bootstrap. Each ore uses a single target list, so stone-tagged and deepslate-tagged host
 * blocks both become the same ore block. Large and small variants differ only in vein size.
 * ModOverworldOrePlacements resolves these exact keys with getOrThrow, so they must be registered
 * here before the placed features are bootstrapped.
 */
package com.zallerio.underworld.world.worldgen.feature.custom;

import com.zallerio.underworld.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public final class ModOverworldOreFeatures {
    private ModOverworldOreFeatures() {
    }

    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SILVER_LARGE = createKey("ore_silver_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SILVER_SMALL = createKey("ore_silver_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_MITHRIL_LARGE = createKey("ore_mithril_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_MITHRIL_SMALL = createKey("ore_mithril_small");

    /**
     * The keys live in the configured-feature registry, so ModOverworldOrePlacements can reuse the
     * same path strings in its own registry without a clash.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("underworld", name));
    }

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // TagMatchTest matches any block carrying the tag, so the set of replaceable blocks
        // follows the tag's contents rather than a fixed block list.
        RuleTest stoneOreReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateOreReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);

        // Both rules place the default state of the same silver ore block, so veins that cut into
        // deepslate still produce plain silver ore.
        List<OreConfiguration.TargetBlockState> silverTargets = List.of(
                OreConfiguration.target(stoneOreReplaceables, ModBlocks.SILVER_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateOreReplaceables, ModBlocks.SILVER_ORE.get().defaultBlockState())
        );

        List<OreConfiguration.TargetBlockState> mithrilTargets = List.of(
                OreConfiguration.target(stoneOreReplaceables, ModBlocks.MITHRIL_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateOreReplaceables, ModBlocks.MITHRIL_ORE.get().defaultBlockState())
        );

        // The second argument is the vein size: 6 for large, 4 for small silver and 3 for small
        // mithril. A discard chance of 0.0 keeps ore blocks even where they touch air.
        context.register(ORE_SILVER_LARGE, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(silverTargets, 6, 0.0f)));
        context.register(ORE_SILVER_SMALL, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(silverTargets, 4, 0.0f)));
        context.register(ORE_MITHRIL_LARGE, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(mithrilTargets, 6, 0.0f)));
        context.register(ORE_MITHRIL_SMALL, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(mithrilTargets, 3, 0.0f)));
    }
}
