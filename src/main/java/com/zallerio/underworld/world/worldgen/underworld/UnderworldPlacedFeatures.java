/*
 * Registers the underworld's placed features. Each entry pairs a configured feature, looked up by
 * key, with an ordered chain of placement modifiers that turn one chunk origin into the positions
 * where that feature is attempted. bootstrap resolves every configured holder first, then
 * registers the bedrock bands and monster rooms, sends the ore entries through
 * registerOrePlacement, and ends with the cave decorations. Modifiers run in the order listed, and
 * each maps every incoming position to zero or more outgoing ones. Moving a count, rarity or biome
 * step therefore changes how many attempts survive.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ClampedNormalInt;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.TrapezoidInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public final class UnderworldPlacedFeatures {
    private UnderworldPlacedFeatures() {
    }

    /**
     * Each getOrThrow below fails when its key is absent from the configured-feature lookup, so
     * one missing entry stops the whole bootstrap rather than skipping a single feature.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // Resolving all holders before any registration means a missing configured key fails
        // before any placed feature is written.
        Holder<ConfiguredFeature<?, ?>> caveVine = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.CAVE_VINE);
        Holder<ConfiguredFeature<?, ?>> delta = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.DELTA);
        Holder<ConfiguredFeature<?, ?>> glowLichen = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.GLOW_LICHEN);
        Holder<ConfiguredFeature<?, ?>> largeDripstone = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.LARGE_DRIPSTONE);
        Holder<ConfiguredFeature<?, ?>> soulFire = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.PATCH_SOUL_FIRE);
        Holder<ConfiguredFeature<?, ?>> pointedDripstone = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.POINTED_DRIPSTONE);
        Holder<ConfiguredFeature<?, ?>> sporeBlossom = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.SPORE_BLOSSOM);
        Holder<ConfiguredFeature<?, ?>> springLava = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.SPRING_LAVA_OVERWORLD);
        Holder<ConfiguredFeature<?, ?>> springWater = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.SPRING_WATER);
        Holder<ConfiguredFeature<?, ?>> twistingVines = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.TWISTING_VINES);
        Holder<ConfiguredFeature<?, ?>> weepingVines = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.WEEPING_VINES);
        Holder<ConfiguredFeature<?, ?>> bedrockLayer = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.BEDROCK_LAYERS);
        Holder<ConfiguredFeature<?, ?>> monsterRoom = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.MONSTER_ROOM);
        Holder<ConfiguredFeature<?, ?>> underworldCopperOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_COPPER);
        Holder<ConfiguredFeature<?, ?>> underworldSilverOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_SILVER);
        Holder<ConfiguredFeature<?, ?>> underworldGoldOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_GOLD);
        Holder<ConfiguredFeature<?, ?>> underworldIronOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_IRON);
        Holder<ConfiguredFeature<?, ?>> underworldMithrilOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_MITHRIL);
        Holder<ConfiguredFeature<?, ?>> underworldAdamantiumOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_ADAMANTIUM);
        Holder<ConfiguredFeature<?, ?>> underworldLapisOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_LAPIS);
        Holder<ConfiguredFeature<?, ?>> underworldRedstoneOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_REDSTONE);
        Holder<ConfiguredFeature<?, ?>> underworldDiamondOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_DIAMOND);
        Holder<ConfiguredFeature<?, ?>> underworldEmeraldOre = configuredFeatures.getOrThrow(UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_EMERALD);

        // Three bedrock bands share one configured feature: 20 attempts per chunk over y 55 to 65,
        // and 30 each over -5 to 10 and -50 to -35. Each attempt gets a random column in the chunk
        // and a uniform height within the inclusive range, then passes the biome check.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.BEDROCK_LAYER_60,
                bedrockLayer,
                CountPlacement.of(20),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(55), VerticalAnchor.absolute(65)),
                BiomeFilter.biome()
        );
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.BEDROCK_LAYER_0,
                bedrockLayer,
                CountPlacement.of(30),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(-5), VerticalAnchor.absolute(10)),
                BiomeFilter.biome()
        );
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.BEDROCK_LAYER_M50,
                bedrockLayer,
                CountPlacement.of(30),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(-50), VerticalAnchor.absolute(-35)),
                BiomeFilter.biome()
        );
        // 250 attempts per chunk across y 135 to 350 (216 levels) is about 1.2 attempts per level
        // per chunk. These are only positions; the configured feature decides at each spot whether
        // a room fits.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.MONSTER_ROOM_PLACED,
                monsterRoom,
                CountPlacement.of(250),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(135), VerticalAnchor.absolute(350)),
                BiomeFilter.biome()
        );

        // Ores use two or three bands on the same configured feature, and a biome that lists
        // overlapping bands receives both. For example, copper at 0 to 384 gets all 15 attempts of
        // the first band plus about 15 × 385/449 ≈ 12.9 from the -64 to 384 band, roughly 28 per
        // chunk.
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_COPPER_0TO384, underworldCopperOre, 15, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_COPPER_M64TO384, underworldCopperOre, 15, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_SILVER_0TO384, underworldSilverOre, 15, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_SILVER_M64TO384, underworldSilverOre, 15, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_GOLD_0TO384, underworldGoldOre, 10, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_GOLD_M64TO384, underworldGoldOre, 10, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_IRON_0TO384, underworldIronOre, 10, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_IRON_M64TO384, underworldIronOre, 10, -64, 384);
        // Mithril, diamond and emerald add a 5-attempt band at 200 to 384 beside a 10-attempt band
        // at -64 to 0. Per level, the deep range is far denser: 10 attempts over 65 levels against
        // 5 over 185, before the shared -64 to 384 band is added.
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_M64TO384, underworldMithrilOre, 10, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_M64TO0, underworldMithrilOre, 10, -64, 0);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_MITHRIL_200TO384, underworldMithrilOre, 5, 200, 384);
        // Adamantium uses 5 attempts in both of its bands, half the count of the other ores'
        // matching deep bands.
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_ADAMANTIUM_M64TO0, underworldAdamantiumOre, 5, -64, 0);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_ADAMANTIUM_M64TO384, underworldAdamantiumOre, 5, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_LAPIS_0TO384, underworldLapisOre, 15, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_LAPIS_M64TO384, underworldLapisOre, 15, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_REDSTONE_0TO384, underworldRedstoneOre, 15, 0, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_REDSTONE_M64TO384, underworldRedstoneOre, 15, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_M64TO384, underworldDiamondOre, 10, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_M64TO0, underworldDiamondOre, 10, -64, 0);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_DIAMOND_200TO384, underworldDiamondOre, 5, 200, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_M64TO384, underworldEmeraldOre, 10, -64, 384);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_M64TO0, underworldEmeraldOre, 10, -64, 0);
        registerOrePlacement(context, UnderworldWorldgenKeys.ORE_UNDERWORLD_EMERALD_200TO384, underworldEmeraldOre, 5, 200, 384);

        // Each of 94 attempts scans upward through air for up to 32 steps. The scan ends on the
        // first non-air block and keeps it only if that block's bottom face is sturdy, so the -1
        // vertical offset moves the position back into the air just beneath the ceiling. An
        // attempt that starts in a non-air block, or finds no ceiling in range, produces nothing.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.CAVE_VINES_PLACED,
                caveVine,
                CountPlacement.of(94),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(180), VerticalAnchor.absolute(360)),
                EnvironmentScanPlacement.scanningFor(Direction.UP, BlockPredicate.hasSturdyFace(Direction.DOWN), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
                RandomOffsetPlacement.vertical(ConstantInt.of(-1)),
                BiomeFilter.biome()
        );
        // Passes a chunk with a 1/6 chance and has no count after it, so each chunk gets at most
        // one delta attempt.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.DELTA_PLACED,
                delta,
                RarityFilter.onAverageOnceEvery(6),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(180)),
                BiomeFilter.biome()
        );
        // The count is drawn once per chunk from 104 to 157 inclusive, then each attempt gets its
        // own column and height.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.GLOW_LICHEN_PLACED,
                glowLichen,
                CountPlacement.of(UniformInt.of(104, 157)),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(360)),
                BiomeFilter.biome()
        );
        // 3 to 6 attempts per chunk, each at a uniform height from 144 to 360.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.LARGE_DRIPSTONE_PLACED,
                largeDripstone,
                CountPlacement.of(UniformInt.of(3, 6)),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(360)),
                BiomeFilter.biome()
        );
        // Rarity, spread, height and biome steps pick one center in about a quarter of chunks.
        // Only after the biome check is that center expanded into 16 tries, each shifted by a
        // triangular -4..4 horizontally and -1..1 vertically. A try is kept only if its spot is
        // air with a base-overworld-stone block directly below, so a center outside the biome
        // drops all 16 tries at once.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.PATCH_SOUL_FIRE_PLACED,
                soulFire,
                RarityFilter.onAverageOnceEvery(4),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(220)),
                BiomeFilter.biome(),
                CountPlacement.of(16),
                RandomOffsetPlacement.of(TrapezoidInt.triangle(4), TrapezoidInt.triangle(1)),
                BlockPredicateFilter.forPredicate(
                        BlockPredicate.allOf(
                                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                                BlockPredicate.matchesTag(new Vec3i(0, -1, 0), BlockTags.BASE_STONE_OVERWORLD)
                        )
                )
        );
        // 16 to 32 centers per chunk, each expanded into one or two copies. Each copy is offset
        // horizontally by a normal sample (mean 0, deviation 2) clamped to ±6, and vertically by
        // one with deviation 0.5 clamped to ±1. Each copy then faces the biome check on its own,
        // so copies near a biome edge can be dropped one at a time.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.POINTED_DRIPSTONE_PLACED,
                pointedDripstone,
                CountPlacement.of(UniformInt.of(16, 32)),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(360)),
                CountPlacement.of(UniformInt.of(1, 2)),
                RandomOffsetPlacement.of(ClampedNormalInt.of(0.0F, 2.0F, -6, 6), ClampedNormalInt.of(0.0F, 0.5F, -1, 1)),
                BiomeFilter.biome()
        );
        // Uses the same ceiling search as the cave vines, but the target is any solid block rather
        // than one with a sturdy bottom face; 30 attempts per chunk.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.SPORE_BLOSSOM_PLACED,
                sporeBlossom,
                CountPlacement.of(30),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(360)),
                EnvironmentScanPlacement.scanningFor(Direction.UP, BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
                RandomOffsetPlacement.vertical(ConstantInt.of(-1)),
                BiomeFilter.biome()
        );
        // 20 attempts per chunk at uniform heights from 144 to 340, with no scan or block check
        // before the configured feature.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.SPRING_LAVA_PLACED,
                springLava,
                CountPlacement.of(20),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(340)),
                BiomeFilter.biome()
        );
        // Rarity runs before the count, so a chunk gets either no springs or 5 attempts. That
        // averages 5/3 attempts per chunk, clustered in the chosen chunks rather than spread
        // evenly.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.SPRING_WATER_PLACED,
                springWater,
                RarityFilter.onAverageOnceEvery(3),
                CountPlacement.of(5),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(160), VerticalAnchor.absolute(345)),
                BiomeFilter.biome()
        );
        // Twisting vines use y 144 to 260 and weeping vines y 180 to 360. Neither has a scan step,
        // so positions reach the configured feature wherever the uniform height lands.
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.TWISTING_VINES_PLACED,
                twistingVines,
                CountPlacement.of(15),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(144), VerticalAnchor.absolute(260)),
                BiomeFilter.biome()
        );
        PlacementUtils.register(
                context,
                UnderworldWorldgenKeys.WEEPING_VINES_PLACED,
                weepingVines,
                CountPlacement.of(15),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(180), VerticalAnchor.absolute(360)),
                BiomeFilter.biome()
        );
    }

    /**
     * Shared ore chain: count attempts per chunk, each at a random column and a uniform height
     * from minY to maxY inclusive, then the biome check. For example, count 10 over -64 to 0 gives
     * about 0.15 attempts per level.
     */
    private static void registerOrePlacement(
            BootstrapContext<PlacedFeature> context,
            ResourceKey<PlacedFeature> placedFeatureKey,
            Holder<ConfiguredFeature<?, ?>> configuredFeature,
            int count,
            int minY,
            int maxY
    ) {
        PlacementUtils.register(
                context,
                placedFeatureKey,
                configuredFeature,
                CountPlacement.of(count),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(minY), VerticalAnchor.absolute(maxY)),
                BiomeFilter.biome()
        );
    }
}
