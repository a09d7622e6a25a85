/*
 * Registers the underworld dimension type. An attribute map switches off beds, raids, respawn
 * anchors, sky light and several Nether behaviours. A DimensionType carries that map along with
 * the vertical range, coordinate scale, lighting and monster spawn light rules. Its range matches
 * the -64 and 448 used in UnderworldNoiseSettings.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.dimension.DimensionType;

public final class UnderworldDimensionTypes {
    private UnderworldDimensionTypes() {
    }

    public static void bootstrap(BootstrapContext<DimensionType> context) {
        // Sky light level and factor are both 0 and the sky light colour is pure black, so
        // brightness rests on block light and the 0.1 ambient level below. Fog starts at 128
        // blocks and ends at 256.
        EnvironmentAttributeMap attributes = EnvironmentAttributeMap.builder()
                .set(EnvironmentAttributes.BED_RULE, new BedRule(BedRule.Rule.NEVER, BedRule.Rule.NEVER, false, Optional.empty()))
                .set(EnvironmentAttributes.CAN_START_RAID, false)
                .set(EnvironmentAttributes.FAST_LAVA, false)
                .set(EnvironmentAttributes.PIGLINS_ZOMBIFY, false)
                .set(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS, false)
                .set(EnvironmentAttributes.SKY_LIGHT_LEVEL, 0.0F)
                .set(EnvironmentAttributes.SNOW_GOLEM_MELTS, false)
                .set(EnvironmentAttributes.WATER_EVAPORATES, false)
                .set(EnvironmentAttributes.AMBIENT_LIGHT_COLOR, 0xFF030303)
                .set(EnvironmentAttributes.DEFAULT_DRIPSTONE_PARTICLE, ParticleTypes.DRIPPING_DRIPSTONE_LAVA)
                .set(EnvironmentAttributes.FOG_END_DISTANCE, 256.0F)
                .set(EnvironmentAttributes.FOG_START_DISTANCE, 128.0F)
                .set(EnvironmentAttributes.SKY_LIGHT_COLOR, 0xFF000000)
                .set(EnvironmentAttributes.SKY_LIGHT_FACTOR, 0.0F)
                .build();
        // The range starts at y -64 and spans 448 blocks, so the top buildable y is -64 + 448 - 1
        // = 383, and the logical height covers all of it. A coordinate scale of 8.0 makes one
        // block here worth 8 overworld blocks. Monsters use a constant spawn light test of 7 and a
        // block light limit of 7.
        context.register(UnderworldWorldgenKeys.UNDERWORLD_DIMENSION_TYPE, new DimensionType(
                true,
                false,
                true,
                false,
                8.0,
                -64,
                448,
                448,
                BlockTags.INFINIBURN_NETHER,
                0.1F,
                new DimensionType.MonsterSettings(ConstantInt.of(7), 7),
                DimensionType.Skybox.NONE,
                CardinalLighting.Type.NETHER,
                attributes,
                HolderSet.empty(),
                Optional.empty()
        ));
    }
}
