/*
 * Builds the underworld's configured features and registers each one in the bootstrap context
 * under a key from UnderworldWorldgenKeys. These cover ores, bedrock blobs, a monster room, cave
 * vines, lava deltas, glow lichen, dripstone, springs, single-block patches and Nether vines. All
 * registration happens in one pass of bootstrap. Ore entries go through registerOre, which pairs a
 * stone replacement with a deepslate replacement. The two static cave-vine state providers are
 * built once when the class loads, and the cave vine column reuses them. This class only decides
 * what each feature places; where it appears is up to the placed features that use these keys.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModFeatures;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.CaveVinesBlock;
import net.minecraft.world.level.block.MultifaceSpreadeableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.MultifaceGrowthConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.PointedDripstoneConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.RandomizedIntStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.material.Fluids;

public final class UnderworldConfiguredFeatures {
    private UnderworldConfiguredFeatures() {}

    /**
     * Body segments of a cave vine use weights 4 and 1, so berries appear on about 1 in 5 segments
     * (1 / (4 + 1) = 20%).
     */
    private static final WeightedStateProvider CAVE_VINES_BODY_PROVIDER = new WeightedStateProvider(WeightedList.<BlockState>builder()
            .add(Blocks.CAVE_VINES_PLANT.defaultBlockState(), 4)
            .add(Blocks.CAVE_VINES_PLANT.defaultBlockState().setValue(CaveVines.BERRIES, true), 1));
    /**
     * The tip block uses the same 4:1 berry split as the body. RandomizedIntStateProvider then
     * overwrites AGE on the chosen state with a value drawn uniformly from 23 to 25 inclusive.
     */
    private static final RandomizedIntStateProvider CAVE_VINES_HEAD_PROVIDER = new RandomizedIntStateProvider(
            new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(Blocks.CAVE_VINES.defaultBlockState(), 4)
                    .add(Blocks.CAVE_VINES.defaultBlockState().setValue(CaveVines.BERRIES, true), 1)),
            CaveVinesBlock.AGE, UniformInt.of(23, 25));

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // BlockMatchTest matches one exact block, so the ore features below replace only plain
        // stone and deepslate and leave granite, tuff and other host rock untouched. Every
        // registerOre call shares both tests.
        BlockMatchTest stoneTarget = new BlockMatchTest(Blocks.STONE);
        BlockMatchTest deepslateTarget = new BlockMatchTest(Blocks.DEEPSLATE);

        // This reuses the ore feature with bedrock in both target slots, so a vein of size 40
        // turns stone and deepslate into bedrock.
        registerOre(context, UnderworldWorldgenKeys.BEDROCK_LAYERS, 40,
                OreConfiguration.target(stoneTarget, Blocks.BEDROCK.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.BEDROCK.defaultBlockState()));
        // The monster room takes no configuration, so its whole layout comes from the mod feature
        // itself.
        context.register(UnderworldWorldgenKeys.MONSTER_ROOM,
                new ConfiguredFeature<>(ModFeatures.UNDERWORLD_MONSTER_ROOM.get(), FeatureConfiguration.NONE));

        // The size argument is the vein size: 18 for copper and silver, 10 for gold, iron, lapis
        // and redstone, and 5 for the rest. Vanilla ores switch to their deepslate variant in
        // deepslate, while the mod ores use one block in both hosts.
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_COPPER, 18,
                OreConfiguration.target(stoneTarget, Blocks.COPPER_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_COPPER_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_SILVER, 18,
                OreConfiguration.target(stoneTarget, ModBlocks.SILVER_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateTarget, ModBlocks.SILVER_ORE.get().defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_GOLD, 10,
                OreConfiguration.target(stoneTarget, Blocks.GOLD_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_GOLD_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_IRON, 10,
                OreConfiguration.target(stoneTarget, Blocks.IRON_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_IRON_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_MITHRIL, 5,
                OreConfiguration.target(stoneTarget, ModBlocks.MITHRIL_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateTarget, ModBlocks.MITHRIL_ORE.get().defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_ADAMANTIUM, 5,
                OreConfiguration.target(stoneTarget, ModBlocks.ADAMANTIUM_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateTarget, ModBlocks.ADAMANTIUM_ORE.get().defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_LAPIS, 10,
                OreConfiguration.target(stoneTarget, Blocks.LAPIS_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_LAPIS_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_REDSTONE, 10,
                OreConfiguration.target(stoneTarget, Blocks.REDSTONE_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_REDSTONE_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_DIAMOND, 5,
                OreConfiguration.target(stoneTarget, Blocks.DIAMOND_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_DIAMOND_ORE.defaultBlockState()));
        registerOre(context, UnderworldWorldgenKeys.ORE_SIZE_UNDERWORLD_EMERALD, 5,
                OreConfiguration.target(stoneTarget, Blocks.EMERALD_ORE.defaultBlockState()),
                OreConfiguration.target(deepslateTarget, Blocks.DEEPSLATE_EMERALD_ORE.defaultBlockState()));

        // Cave vines grow downward as a column: a body layer of weighted length, then exactly one
        // tip block. The weights 2, 3 and 10 sum to 15, so the body length is drawn from 0–28 with
        // chance 2/15, from 0–4 with 3/15 and from 0–10 with 10/15. A body of 0 leaves a lone tip.
        // Every block must go into air. The final true keeps the tip when the open space is
        // shorter than the planned column.
        context.register(UnderworldWorldgenKeys.CAVE_VINE, new ConfiguredFeature<>(Feature.BLOCK_COLUMN, new BlockColumnConfiguration(
                List.of(
                        BlockColumnConfiguration.layer(new WeightedListInt(WeightedList.<IntProvider>builder()
                                .add(UniformInt.of(0, 28), 2)
                                .add(UniformInt.of(0, 4), 3)
                                .add(UniformInt.of(0, 10), 10)
                                .build()), CAVE_VINES_BODY_PROVIDER),
                        BlockColumnConfiguration.layer(ConstantInt.of(1), CAVE_VINES_HEAD_PROVIDER)
                ),
                Direction.DOWN,
                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                true)));
        // Lava deltas rimmed with magma blocks, with a delta size drawn from 2 to 4 and a rim size
        // from 0 to 1.
        context.register(UnderworldWorldgenKeys.DELTA, new ConfiguredFeature<>(Feature.DELTA_FEATURE,
                new DeltaFeatureConfiguration(Blocks.LAVA.defaultBlockState(), Blocks.MAGMA_BLOCK.defaultBlockState(), UniformInt.of(2, 4), UniformInt.of(0, 1))));
        // The cast is needed because MultifaceGrowthConfiguration takes a
        // MultifaceSpreadeableBlock while the Blocks field is typed as Block. It throws
        // ClassCastException if that block is any other type.
        MultifaceSpreadeableBlock glowLichen = (MultifaceSpreadeableBlock) Blocks.GLOW_LICHEN;
        // Glow lichen searches up to 20 blocks, attaches to ceilings and walls but never to
        // floors, and spreads to neighbouring faces with chance 0.5. It grows only on the listed
        // blocks.
        context.register(UnderworldWorldgenKeys.GLOW_LICHEN, new ConfiguredFeature<>(Feature.MULTIFACE_GROWTH, new MultifaceGrowthConfiguration(
                glowLichen, 20, false, true, true, 0.5F, HolderSet.direct(Block::builtInRegistryHolder,
                Blocks.STONE, Blocks.ANDESITE, Blocks.DIORITE, Blocks.GRANITE, Blocks.DRIPSTONE_BLOCK,
                Blocks.CALCITE, Blocks.TUFF, Blocks.DEEPSLATE, Blocks.BASALT, Blocks.SMOOTH_BASALT,
                Blocks.BLACKSTONE, Blocks.DIRT))));
        // Large dripstone scans up to 60 blocks between floor and ceiling. Columns have radius
        // 3–19, height scale 0.4–2.4 and a radius-to-cave-height ratio of at most 0.33. Wind speed
        // is 0–0.3, applied only at radius at least 4 and bluntness at least 0.6.
        context.register(UnderworldWorldgenKeys.LARGE_DRIPSTONE, new ConfiguredFeature<>(Feature.LARGE_DRIPSTONE, new LargeDripstoneConfiguration(
                60, UniformInt.of(3, 19), UniformFloat.of(0.4F, 2.4F), 0.33F, UniformFloat.of(0.3F, 0.9F), UniformFloat.of(0.4F, 1.0F), UniformFloat.of(0.0F, 0.3F), 4, 0.6F)));
        // Places one soul fire block at each position the placement supplies; the spore blossom
        // below follows the same single-block pattern.
        context.register(UnderworldWorldgenKeys.PATCH_SOUL_FIRE, new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.SOUL_FIRE))));
        // Picks one of two inline placed features at random. The first scans down through air or
        // water for up to 20 steps to a solid block, then moves 1 up so it starts on the floor.
        // The second scans up and moves 1 down so it starts under the ceiling. Both use chance
        // 0.35 for taller dripstone, 0.7 for directional spread, and 0.5 each for spread radius 2
        // and 3.
        context.register(UnderworldWorldgenKeys.POINTED_DRIPSTONE, new ConfiguredFeature<>(Feature.SIMPLE_RANDOM_SELECTOR, new SimpleRandomFeatureConfiguration(HolderSet.direct(
                PlacementUtils.inlinePlaced(Feature.POINTED_DRIPSTONE, new PointedDripstoneConfiguration(0.35F, 0.7F, 0.5F, 0.5F),
                        EnvironmentScanPlacement.scanningFor(Direction.DOWN, BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_OR_WATER_PREDICATE, 20),
                        RandomOffsetPlacement.vertical(ConstantInt.of(1))),
                PlacementUtils.inlinePlaced(Feature.POINTED_DRIPSTONE, new PointedDripstoneConfiguration(0.35F, 0.7F, 0.5F, 0.5F),
                        EnvironmentScanPlacement.scanningFor(Direction.UP, BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_OR_WATER_PREDICATE, 20),
                        RandomOffsetPlacement.vertical(ConstantInt.of(-1)))))));
        context.register(UnderworldWorldgenKeys.SPORE_BLOSSOM, new ConfiguredFeature<>(Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.SPORE_BLOSSOM))));
        // Lava springs need a valid block below (the true flag), 4 valid rock neighbours and 1
        // open neighbour. Their host list is the only one that includes dirt and magma blocks.
        context.register(UnderworldWorldgenKeys.SPRING_LAVA_OVERWORLD, new ConfiguredFeature<>(Feature.SPRING, new SpringConfiguration(
                Fluids.LAVA.defaultFluidState(), true, 4, 1, HolderSet.direct(Block::builtInRegistryHolder,
                Blocks.STONE, Blocks.GRANITE, Blocks.DIORITE, Blocks.ANDESITE, Blocks.DEEPSLATE,
                Blocks.TUFF, Blocks.CALCITE, Blocks.DIRT, Blocks.BASALT, Blocks.SMOOTH_BASALT,
                Blocks.BLACKSTONE, Blocks.DRIPSTONE_BLOCK, Blocks.MAGMA_BLOCK))));
        // Water springs use the same counts as lava springs, but their host list leaves out dirt
        // and magma blocks.
        context.register(UnderworldWorldgenKeys.SPRING_WATER, new ConfiguredFeature<>(Feature.SPRING, new SpringConfiguration(
                Fluids.WATER.defaultFluidState(), true, 4, 1, HolderSet.direct(Block::builtInRegistryHolder,
                Blocks.STONE, Blocks.GRANITE, Blocks.DIORITE, Blocks.ANDESITE, Blocks.DEEPSLATE,
                Blocks.TUFF, Blocks.CALCITE, Blocks.BASALT, Blocks.SMOOTH_BASALT, Blocks.BLACKSTONE,
                Blocks.DRIPSTONE_BLOCK))));
        // Twisting vines spread 8 wide and 8 high and grow at most 20 tall.
        context.register(UnderworldWorldgenKeys.TWISTING_VINES, new ConfiguredFeature<>(Feature.TWISTING_VINES, new TwistingVinesConfig(8, 8, 20)));
        context.register(UnderworldWorldgenKeys.WEEPING_VINES, new ConfiguredFeature<>(Feature.WEEPING_VINES, FeatureConfiguration.NONE));
    }

    /**
     * The stone target goes first in the list and the deepslate target second. List.of throws if
     * either target is null.
     */
    private static void registerOre(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                    ResourceKey<ConfiguredFeature<?, ?>> key,
                                    int size,
                                    OreConfiguration.TargetBlockState stoneState,
                                    OreConfiguration.TargetBlockState deepslateState) {
        context.register(key, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(List.of(stoneState, deepslateState), size)));
    }
}
