// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.Feature.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.MultifaceGrowthConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.PointedDripstoneConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SculkPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TwistingVinesConfig;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<NoneFeatureConfiguration> NO_OP = vanilla("no_op");
    public static final Feature<OreConfiguration> ORE = vanilla("ore");
    public static final Feature<BlockColumnConfiguration> BLOCK_COLUMN = vanilla("block_column");
    public static final Feature<DeltaFeatureConfiguration> DELTA_FEATURE = vanilla("delta_feature");
    public static final Feature<MultifaceGrowthConfiguration> MULTIFACE_GROWTH = vanilla("multiface_growth");
    public static final Feature<LargeDripstoneConfiguration> LARGE_DRIPSTONE = vanilla("large_dripstone");
    public static final Feature<PointedDripstoneConfiguration> POINTED_DRIPSTONE = vanilla("pointed_dripstone");
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = vanilla("simple_block");
    public static final Feature<SimpleRandomFeatureConfiguration> SIMPLE_RANDOM_SELECTOR = vanilla("simple_random_selector");
    public static final Feature<SpringConfiguration> SPRING = vanilla("spring_feature");
    public static final Feature<TwistingVinesConfig> TWISTING_VINES = vanilla("twisting_vines");
    public static final Feature<NoneFeatureConfiguration> WEEPING_VINES = vanilla("weeping_vines");
    public static final Feature<NoneFeatureConfiguration> MONSTER_ROOM = vanilla("monster_room");
    public static final Feature<SculkPatchConfiguration> SCULK_PATCH = vanilla("sculk_patch");

    private final Codec<FC> configuredCodec;

    public Feature(Codec<FC> codec) {
        this.configuredCodec = codec;
    }

    public Codec<FC> configuredCodec() {
        return this.configuredCodec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    // Vanilla features: plain named values that place nothing (no world generation in the stand-in).
    private static <C extends FeatureConfiguration> Feature<C> vanilla(String name) {
        // Each of these features gets a null codec, so configuredCodec() returns null for them,
        // while every Minecraft feature has one.
        return new Feature<C>(null) {
            @Override
            public boolean place(FeaturePlaceContext<C> context) {
                return false;
            }

            @Override
            public String toString() {
                return "Feature[minecraft:" + name + "]";
            }
        };
    }
}
