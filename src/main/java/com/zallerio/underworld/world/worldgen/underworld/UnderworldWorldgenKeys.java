/*
 * Defines the fixed resource keys under which the underworld dimension, its dimension type, level
 * stem, noise settings, biome, configured and placed features and its cave carver are registered
 * and later looked up. Every key uses the namespace underworld, supplied by id, and each is
 * created once when the class is initialized. The three public factory methods pair a path with
 * the configured-feature, placed-feature or configured-carver registry, so other code can make
 * more keys in the same namespace. A key only names an entry: a value must still be registered
 * under it, or a lookup by that key fails.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class UnderworldWorldgenKeys {
    /**
     * The private constructor stops the class from being instantiated, so it is used only through
     * its static constants and helpers.
     */
    private UnderworldWorldgenKeys() {
    }

    /**
     * The same path, underworld, names the level, dimension type, level stem, noise settings and
     * biome. The keys stay distinct because each also carries its registry, so two keys are equal
     * only when both registry and path match.
     */
    public static final ResourceKey<Level> UNDERWORLD_LEVEL =
            ResourceKey.create(Registries.DIMENSION, id("underworld"));
    public static final ResourceKey<DimensionType> UNDERWORLD_DIMENSION_TYPE =
            ResourceKey.create(Registries.DIMENSION_TYPE, id("underworld"));
    public static final ResourceKey<LevelStem> UNDERWORLD_LEVEL_STEM =
            ResourceKey.create(Registries.LEVEL_STEM, id("underworld"));
    public static final ResourceKey<NoiseGeneratorSettings> UNDERWORLD_NOISE_SETTINGS =
            ResourceKey.create(Registries.NOISE_SETTINGS, id("underworld"));
    public static final ResourceKey<Biome> UNDERWORLD_BIOME =
            ResourceKey.create(Registries.BIOME, id("underworld"));
    /**
     * Configured-feature keys for the bedrock layers, the monster room and the ore sizes. Each
     * path goes through configuredFeature, which places it in the underworld namespace of the
     * configured-feature registry.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> BEDROCK_LAYERS =
            configuredFeature("bedrock_layers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MONSTER_ROOM =
            configuredFeature("monster_room");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_COPPER =
            configuredFeature("ore_size_underworld_copper");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_SILVER =
            configuredFeature("ore_size_underworld_silver");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_GOLD =
            configuredFeature("ore_size_underworld_gold");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_IRON =
            configuredFeature("ore_size_underworld_iron");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_MITHRIL =
            configuredFeature("ore_size_underworld_mithril");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_ADAMANTIUM =
            configuredFeature("ore_size_underworld_adamantium");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_LAPIS =
            configuredFeature("ore_size_underworld_lapis");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_REDSTONE =
            configuredFeature("ore_size_underworld_redstone");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_DIAMOND =
            configuredFeature("ore_size_underworld_diamond");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SIZE_UNDERWORLD_EMERALD =
            configuredFeature("ore_size_underworld_emerald");
    /**
     * The placed-feature keys start here. Any suffix on a path is part of the string as written,
     * and a value must be registered or looked up under exactly that string, because keys are
     * compared by their full location.
     */
    public static final ResourceKey<PlacedFeature> BEDROCK_LAYER_60 =
            placedFeature("bedrock_layer_60");
    public static final ResourceKey<PlacedFeature> BEDROCK_LAYER_0 =
            placedFeature("bedrock_layer_0");
    public static final ResourceKey<PlacedFeature> BEDROCK_LAYER_M50 =
            placedFeature("bedrock_layer_m50");
    /**
     * MONSTER_ROOM_PLACED reuses the path monster_room from MONSTER_ROOM without a clash, because
     * one key belongs to the placed-feature registry and the other to the configured-feature
     * registry.
     */
    public static final ResourceKey<PlacedFeature> MONSTER_ROOM_PLACED =
            placedFeature("monster_room");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_COPPER_0TO384 =
            placedFeature("ore_underworld_copper_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_COPPER_M64TO384 =
            placedFeature("ore_underworld_copper_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_SILVER_0TO384 =
            placedFeature("ore_underworld_silver_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_SILVER_M64TO384 =
            placedFeature("ore_underworld_silver_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_GOLD_0TO384 =
            placedFeature("ore_underworld_gold_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_GOLD_M64TO384 =
            placedFeature("ore_underworld_gold_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_IRON_0TO384 =
            placedFeature("ore_underworld_iron_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_IRON_M64TO384 =
            placedFeature("ore_underworld_iron_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_MITHRIL_200TO384 =
            placedFeature("ore_underworld_mithril_200to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_MITHRIL_M64TO0 =
            placedFeature("ore_underworld_mithril_m64to0");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_MITHRIL_M64TO384 =
            placedFeature("ore_underworld_mithril_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_ADAMANTIUM_M64TO0 =
            placedFeature("ore_underworld_adamantium_m64to0");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_ADAMANTIUM_M64TO384 =
            placedFeature("ore_underworld_adamantium_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_LAPIS_0TO384 =
            placedFeature("ore_underworld_lapis_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_LAPIS_M64TO384 =
            placedFeature("ore_underworld_lapis_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_REDSTONE_0TO384 =
            placedFeature("ore_underworld_redstone_0to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_REDSTONE_M64TO384 =
            placedFeature("ore_underworld_redstone_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_DIAMOND_200TO384 =
            placedFeature("ore_underworld_diamond_200to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_DIAMOND_M64TO0 =
            placedFeature("ore_underworld_diamond_m64to0");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_DIAMOND_M64TO384 =
            placedFeature("ore_underworld_diamond_m64to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_EMERALD_200TO384 =
            placedFeature("ore_underworld_emerald_200to384");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_EMERALD_M64TO0 =
            placedFeature("ore_underworld_emerald_m64to0");
    public static final ResourceKey<PlacedFeature> ORE_UNDERWORLD_EMERALD_M64TO384 =
            placedFeature("ore_underworld_emerald_m64to384");
    /**
     * A second group of configured features, also in the underworld namespace. They are therefore
     * separate entries from any entries with the same path in another namespace.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CAVE_VINE =
            configuredFeature("cave_vine");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DELTA =
            configuredFeature("delta");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GLOW_LICHEN =
            configuredFeature("glow_lichen");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_DRIPSTONE =
            configuredFeature("large_dripstone");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PATCH_SOUL_FIRE =
            configuredFeature("patch_soul_fire");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POINTED_DRIPSTONE =
            configuredFeature("pointed_dripstone");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SPORE_BLOSSOM =
            configuredFeature("spore_blossom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SPRING_LAVA_OVERWORLD =
            configuredFeature("spring_lava_overworld");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SPRING_WATER =
            configuredFeature("spring_water");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TWISTING_VINES =
            configuredFeature("twisting_vines");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WEEPING_VINES =
            configuredFeature("weeping_vines");
    /**
     * Placed paths do not always repeat their configured counterparts: CAVE_VINES_PLACED uses
     * cave_vines while CAVE_VINE uses cave_vine, and SPRING_LAVA_PLACED uses spring_lava while
     * SPRING_LAVA_OVERWORLD uses spring_lava_overworld. A placed key therefore cannot be rebuilt
     * from a configured path by reusing the same string, so refer to these constants.
     */
    public static final ResourceKey<PlacedFeature> CAVE_VINES_PLACED =
            placedFeature("cave_vines");
    public static final ResourceKey<PlacedFeature> DELTA_PLACED =
            placedFeature("delta");
    public static final ResourceKey<PlacedFeature> GLOW_LICHEN_PLACED =
            placedFeature("glow_lichen");
    public static final ResourceKey<PlacedFeature> LARGE_DRIPSTONE_PLACED =
            placedFeature("large_dripstone");
    public static final ResourceKey<PlacedFeature> PATCH_SOUL_FIRE_PLACED =
            placedFeature("patch_soul_fire");
    public static final ResourceKey<PlacedFeature> POINTED_DRIPSTONE_PLACED =
            placedFeature("pointed_dripstone");
    public static final ResourceKey<PlacedFeature> SPORE_BLOSSOM_PLACED =
            placedFeature("spore_blossom");
    public static final ResourceKey<PlacedFeature> SPRING_LAVA_PLACED =
            placedFeature("spring_lava");
    public static final ResourceKey<PlacedFeature> SPRING_WATER_PLACED =
            placedFeature("spring_water");
    public static final ResourceKey<PlacedFeature> TWISTING_VINES_PLACED =
            placedFeature("twisting_vines");
    public static final ResourceKey<PlacedFeature> WEEPING_VINES_PLACED =
            placedFeature("weeping_vines");
    /**
     * The only carver key, created through configuredCarver in the configured-carver registry.
     */
    public static final ResourceKey<ConfiguredWorldCarver<?>> UNDERWORLD_CAVE =
            configuredCarver("underworld_cave");

    /**
     * Public so other code can build configured-feature keys in the same namespace. Calling it
     * twice with one path yields equal keys, since equality depends only on registry and location.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> configuredFeature(String path) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, id(path));
    }

    /**
     * Works like configuredFeature but targets the placed-feature registry, so the same path
     * string gives a key that is not equal to the configured one.
     */
    public static ResourceKey<PlacedFeature> placedFeature(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE, id(path));
    }

    /**
     * The wildcard type parameter lets one key type refer to a carver of any configuration type.
     */
    public static ResourceKey<ConfiguredWorldCarver<?>> configuredCarver(String path) {
        return ResourceKey.create(Registries.CONFIGURED_CARVER, id(path));
    }

    /**
     * The namespace is a literal rather than a static field, so this method returns the right
     * identifier even while the constants above are still being initialized in declaration order.
     * A static field declared below them and read here would still be null at that point.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("underworld", path);
    }
}
