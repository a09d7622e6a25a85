/*
 * Builds the data for an underground ancient city. It makes three processor lists that crack
 * deepslate and strip blocks, seven jigsaw template pools that use those lists, and one
 * JigsawStructure that grows from the city-centre pool inside the underworld biome. Each builder
 * resolves its inputs by key with getOrThrow from the given RegistryAccess, so the calls depend on
 * each other in order. Processor lists must be registered before createTemplatePools runs, and the
 * pools before createStructure runs. createTemplatePools also needs the sculk-patch placed feature
 * and the empty pool, and createStructure needs the underworld biome. createStructure stores its
 * result in a shared static that getInstalledInstance reads.
 */
package com.zallerio.underworld.world.worldgen.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.zallerio.underworld.world.worldgen.feature.vanilla.placement.CavePlacements;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.AncientCityStructurePieces;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.data.worldgen.ProcessorLists;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSpawnOverride;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockRotProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule;
import net.minecraft.world.level.levelgen.structure.templatesystem.ProtectedBlockProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Holds only static members; the private constructor prevents instances.
 */
public final class UnderworldAncientCity {
    /**
     * These three values are related: START_HEIGHT_Y is CITY_FLOOR_Y plus CITY_ANCHOR_OFFSET, so
     * 150 + 25 = 175.
     */
    public static final int CITY_FLOOR_Y = 150;
    public static final int CITY_ANCHOR_OFFSET = 25;
    public static final int START_HEIGHT_Y = 175;
    /**
     * Matches the depth literal 7 that createStructure passes to the jigsaw: a chain of at most
     * seven pool expansions from the start piece.
     */
    public static final int MAX_DEPTH = 7;
    /**
     * Matches the 116 that createStructure passes as the jigsaw's maximum distance from the
     * structure centre, in blocks.
     */
    public static final int MAX_DISTANCE_FROM_CENTER = 116;
    public static final int DEEPSLATE_CORE_RADIUS = 8;
    public static final int DEEPSLATE_OUTER_RADIUS = 40;
    public static final int DEEPSLATE_DOWN_DEPTH = 12;
    public static final int DEEPSLATE_UP_HEIGHT = 14;
    public static final int FOUNDATION_MAX_DEPTH = 28;
    public static final int FOUNDATION_SLOPE_RADIUS = 4;
    public static final boolean EXTRA_SCULK_ENABLED = true;
    public static final int EXTRA_SCULK_PATCHES_PER_CHUNK = 5;
    public static final int EXTRA_SCULK_MAX_DISTANCE = 22;
    /**
     * Reuses the vanilla start-pool key, so the city-centre pool built below is keyed exactly like
     * vanilla's ancient city start pool.
     */
    public static final ResourceKey<StructureTemplatePool> POOL_CITY_CENTER = AncientCityStructurePieces.START;
    /**
     * Pools.createKey builds keys in the template-pool registry. Jigsaw connections in the
     * templates used below refer to pools by name, so renaming these paths would detach those
     * connections.
     */
    public static final ResourceKey<StructureTemplatePool> POOL_STRUCTURES = Pools.createKey("ancient_city/structures");
    public static final ResourceKey<StructureTemplatePool> POOL_SCULK = Pools.createKey("ancient_city/sculk");
    public static final ResourceKey<StructureTemplatePool> POOL_WALLS = Pools.createKey("ancient_city/walls");
    public static final ResourceKey<StructureTemplatePool> POOL_WALLS_NO_CORNERS = Pools.createKey("ancient_city/walls/no_corners");
    public static final ResourceKey<StructureTemplatePool> POOL_CITY_CENTER_WALLS = Pools.createKey("ancient_city/city_center/walls");
    public static final ResourceKey<StructureTemplatePool> POOL_CITY_ENTRANCE = Pools.createKey("ancient_city/city/entrance");

    /**
     * Volatile so a structure stored by createStructure on one thread is visible to
     * getInstalledInstance on another. Each later call overwrites it.
     */
    private static volatile Structure installedInstance;

    private UnderworldAncientCity() {
    }

    // 最近一次由 createStructure 创建的结构实例；尚未创建时为 null。
    public static Structure getInstalledInstance() {
        return installedInstance;
    }

    /**
     * Returns three processor lists keyed by the vanilla ancient-city keys. In each list the steps
     * run in order: optional rot, then block-swap rules, then protection of existing world blocks.
     * A block removed by rot never reaches the rules.
     */
    public static Map<ResourceKey<StructureProcessorList>, StructureProcessorList> createProcessorLists(
            RegistryAccess registryAccess
    ) {
        // The block lookup turns the ANCIENT_CITY_REPLACEABLE tag into a holder set for the rot
        // processors. lookupOrThrow throws if the block registry is absent.
        HolderGetter<Block> blocks = registryAccess.lookupOrThrow(Registries.BLOCK);
        Map<ResourceKey<StructureProcessorList>, StructureProcessorList> result = new LinkedHashMap<>();

        // Shared by the start and generic lists. RandomBlockMatchTest matches its block only with
        // the given chance: 30% of deepslate bricks and tiles become their cracked forms, and 5%
        // of soul lanterns become air. The remaining blocks are left unchanged.
        var cityBricks = List.of(
                new ProcessorRule(new RandomBlockMatchTest(Blocks.DEEPSLATE_BRICKS, 0.3F), AlwaysTrueTest.INSTANCE,
                        Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState()),
                new ProcessorRule(new RandomBlockMatchTest(Blocks.DEEPSLATE_TILES, 0.3F), AlwaysTrueTest.INSTANCE,
                        Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState()),
                new ProcessorRule(new RandomBlockMatchTest(Blocks.SOUL_LANTERN, 0.05F), AlwaysTrueTest.INSTANCE,
                        Blocks.AIR.defaultBlockState())
        );

        // The start list has no rot step, so city-centre pieces lose no blocks apart from the
        // lantern rule. ProtectedBlockProcessor stops the template from overwriting world blocks
        // in the FEATURES_CANNOT_REPLACE tag.
        result.put(ProcessorLists.ANCIENT_CITY_START_DEGRADATION, new StructureProcessorList(ImmutableList.of(
                new RuleProcessor(cityBricks),
                new ProtectedBlockProcessor(BlockTags.FEATURES_CANNOT_REPLACE)
        )));
        // BlockRotProcessor keeps each block in the replaceable tag with probability 0.95, so
        // roughly 1 in 20 of those blocks is dropped before the cracking rules run.
        result.put(ProcessorLists.ANCIENT_CITY_GENERIC_DEGRADATION, new StructureProcessorList(ImmutableList.of(
                new BlockRotProcessor(blocks.getOrThrow(BlockTags.ANCIENT_CITY_REPLACEABLE), 0.95F),
                new RuleProcessor(cityBricks),
                new ProtectedBlockProcessor(BlockTags.FEATURES_CANNOT_REPLACE)
        )));
        // Same rot and cracking as the generic list, plus a rule that removes 30% of deepslate
        // tile slabs. The rules are written inline here rather than reusing cityBricks.
        result.put(ProcessorLists.ANCIENT_CITY_WALLS_DEGRADATION, new StructureProcessorList(ImmutableList.of(
                new BlockRotProcessor(blocks.getOrThrow(BlockTags.ANCIENT_CITY_REPLACEABLE), 0.95F),
                new RuleProcessor(List.of(
                        new ProcessorRule(new RandomBlockMatchTest(Blocks.DEEPSLATE_BRICKS, 0.3F),
                                AlwaysTrueTest.INSTANCE, Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState()),
                        new ProcessorRule(new RandomBlockMatchTest(Blocks.DEEPSLATE_TILES, 0.3F),
                                AlwaysTrueTest.INSTANCE, Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState()),
                        new ProcessorRule(new RandomBlockMatchTest(Blocks.DEEPSLATE_TILE_SLAB, 0.3F),
                                AlwaysTrueTest.INSTANCE, Blocks.AIR.defaultBlockState()),
                        new ProcessorRule(new RandomBlockMatchTest(Blocks.SOUL_LANTERN, 0.05F),
                                AlwaysTrueTest.INSTANCE, Blocks.AIR.defaultBlockState())
                )),
                new ProtectedBlockProcessor(BlockTags.FEATURES_CANNOT_REPLACE)
        )));

        // Map.copyOf gives an unmodifiable map, and its iteration order is unspecified, so callers
        // cannot rely on the insertion order above.
        return Map.copyOf(result);
    }

    /**
     * Each pool uses the empty pool as its fallback and RIGID projection, so pieces keep their
     * template shape rather than following terrain. getOrThrow throws if a processor list, the
     * sculk feature or the empty pool is not yet in registryAccess.
     */
    public static Map<ResourceKey<StructureTemplatePool>, StructureTemplatePool> createTemplatePools(
            RegistryAccess registryAccess
    ) {
        HolderGetter<PlacedFeature> placedFeatures = registryAccess.lookupOrThrow(Registries.PLACED_FEATURE);
        // Resolved once and wrapped as a feature element in the sculk pool below.
        Holder<PlacedFeature> sculkPatchAncientCity = placedFeatures.getOrThrow(CavePlacements.SCULK_PATCH_ANCIENT_CITY);
        HolderGetter<StructureProcessorList> processorLists = registryAccess.lookupOrThrow(Registries.PROCESSOR_LIST);
        Holder<StructureProcessorList> startDegradation =
                processorLists.getOrThrow(ProcessorLists.ANCIENT_CITY_START_DEGRADATION);
        Holder<StructureProcessorList> genericDegradation =
                processorLists.getOrThrow(ProcessorLists.ANCIENT_CITY_GENERIC_DEGRADATION);
        Holder<StructureProcessorList> wallsDegradation =
                processorLists.getOrThrow(ProcessorLists.ANCIENT_CITY_WALLS_DEGRADATION);
        HolderGetter<StructureTemplatePool> pools = registryAccess.lookupOrThrow(Registries.TEMPLATE_POOL);
        // Used as the fallback of every pool here, so when a pool has no piece that fits, that
        // jigsaw branch ends instead of switching to another pool.
        Holder<StructureTemplatePool> empty = pools.getOrThrow(Pools.EMPTY);

        Map<ResourceKey<StructureTemplatePool>, StructureTemplatePool> result = new LinkedHashMap<>();
        // Three city centres with weight 1 each, so each is chosen with probability 1/3. They use
        // the start list, which has no rot.
        result.put(POOL_CITY_CENTER, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_1", startDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_2", startDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_3", startDegradation), 1)
        ), StructureTemplatePool.Projection.RIGID));
        // The weights sum to 46. The empty element (7) leaves a slot unfilled about 15% of the
        // time, and each weight-4 piece has a chance of 4/46, about 8.7%. The camp list element
        // places all three camps together as a single choice.
        result.put(POOL_STRUCTURES, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.empty(), 7),
                Pair.of(StructurePoolElement.single("ancient_city/structures/barracks", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/chamber_1", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/chamber_2", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/chamber_3", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/sauna_1", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/small_statue", genericDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/structures/large_ruin_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/tall_ruin_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/tall_ruin_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/tall_ruin_3", genericDegradation), 2),
                Pair.of(StructurePoolElement.single("ancient_city/structures/tall_ruin_4", genericDegradation), 2),
                Pair.of(StructurePoolElement.list(ImmutableList.of(
                        StructurePoolElement.single("ancient_city/structures/camp_1", genericDegradation),
                        StructurePoolElement.single("ancient_city/structures/camp_2", genericDegradation),
                        StructurePoolElement.single("ancient_city/structures/camp_3", genericDegradation)
                )), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/medium_ruin_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/medium_ruin_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/small_ruin_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/small_ruin_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/large_pillar_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/structures/medium_pillar_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.list(ImmutableList.of(
                        StructurePoolElement.single("ancient_city/structures/ice_box_1")
                )), 1)
        ), StructureTemplatePool.Projection.RIGID));
        // Weights 6 to 1: a sculk-patch feature is placed at 6 in 7 of these jigsaws, about 86%,
        // and nothing at the rest.
        result.put(POOL_SCULK, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.feature(sculkPatchAncientCity), 6),
                Pair.of(StructurePoolElement.empty(), 1)
        ), StructureTemplatePool.Projection.RIGID));
        // The weights sum to 27. intact_horizontal_wall_stairs_4 is the most likely pick at 4/27,
        // about 15%, and each weight-1 piece has a chance of 1/27.
        result.put(POOL_WALLS, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_corner_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_intersection_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_lshape_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_2", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_2", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_3", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_4", wallsDegradation), 4),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_passage_1", wallsDegradation), 3),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_corner_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_corner_wall_2", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_horizontal_wall_stairs_1", wallsDegradation), 2),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_horizontal_wall_stairs_2", wallsDegradation), 2),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_horizontal_wall_stairs_3", wallsDegradation), 3),
                Pair.of(StructurePoolElement.single("ancient_city/walls/ruined_horizontal_wall_stairs_4", wallsDegradation), 3)
        ), StructureTemplatePool.Projection.RIGID));
        // Eight equally weighted straight pieces (1/8 each) with no corner, intersection or
        // L-shape, for connections where a turn would not fit.
        result.put(POOL_WALLS_NO_CORNERS, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_2", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_1", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_2", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_3", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_4", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_stairs_5", wallsDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/walls/intact_horizontal_wall_bridge", wallsDegradation), 1)
        ), StructureTemplatePool.Projection.RIGID));
        // Ten equally weighted centre-wall pieces. They use the generic list, so slabs are not
        // stripped as they are in the walls pool.
        result.put(POOL_CITY_CENTER_WALLS, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/bottom_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/bottom_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/bottom_left_corner", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/bottom_right_corner_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/bottom_right_corner_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/left", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/right", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/top", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/top_right_corner", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/walls/top_left_corner", genericDegradation), 1)
        ), StructureTemplatePool.Projection.RIGID));
        // Six entrance pieces with weight 1 each, so each has a chance of 1/6.
        result.put(POOL_CITY_ENTRANCE, new StructureTemplatePool(empty, ImmutableList.of(
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_connector", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_path_1", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_path_2", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_path_3", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_path_4", genericDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city/entrance/entrance_path_5", genericDegradation), 1)
        ), StructureTemplatePool.Projection.RIGID));
        return Map.copyOf(result);
    }

    /**
     * Builds the city structure, records it in installedInstance and returns it. The centre pool
     * and the underworld biome must already be resolvable in registryAccess.
     */
    public static Structure createStructure(RegistryAccess registryAccess) {
        HolderGetter<Biome> biomes = registryAccess.lookupOrThrow(Registries.BIOME);
        HolderGetter<StructureTemplatePool> templates = registryAccess.lookupOrThrow(Registries.TEMPLATE_POOL);
        // Throws if the underworld biome key is not registered. It becomes the only biome in which
        // the structure may start.
        Holder<Biome> underworldBiome = biomes.getOrThrow(UnderworldWorldgenKeys.UNDERWORLD_BIOME);
        // 每个生物类别都用空的生成列表覆盖，结构范围内不生成任何自然生物
        Map<MobCategory, StructureSpawnOverride> spawnOverrides = Arrays.stream(MobCategory.values()).collect(
                Collectors.toMap(
                        category -> category,
                        category -> new StructureSpawnOverride(
                                StructureSpawnOverride.BoundingBoxType.STRUCTURE,
                                WeightedList.of()
                        )
                )
        );
        // HolderSet.direct of the single biome limits where the structure can start. The pieces
        // are placed during the underground-decoration step, and BEARD_BOX reshapes the
        // surrounding terrain around the pieces' bounding boxes.
        Structure.StructureSettings settings = new Structure.StructureSettings.Builder(HolderSet.direct(underworldBiome))
                .spawnOverrides(spawnOverrides)
                .generationStep(GenerationStep.Decoration.UNDERGROUND_DECORATION)
                .terrainAdapation(TerrainAdjustment.BEARD_BOX)
                .build();
        // The arguments, in order, are: the start pool; the start jigsaw named city_anchor, which
        // is aligned to the start height; depth 7; a fixed absolute Y of 175, equal to
        // START_HEIGHT_Y; false with no heightmap, so Y ignores the surface; a maximum distance of
        // 116; no pool aliases; default padding; and placement that ignores waterlogging.
        Structure structure = new JigsawStructure(
                settings,
                templates.getOrThrow(POOL_CITY_CENTER),
                Optional.of(Identifier.withDefaultNamespace("city_anchor")),
                7,
                ConstantHeight.of(VerticalAnchor.absolute(175)),
                false,
                Optional.empty(),
                new JigsawStructure.MaxDistance(116),
                List.of(),
                JigsawStructure.DEFAULT_DIMENSION_PADDING,
                LiquidSettings.IGNORE_WATERLOGGING
        );
        // The reference is published only after the structure is fully built, so readers see
        // either the previous instance or this one.
        installedInstance = structure;
        return structure;
    }
}
