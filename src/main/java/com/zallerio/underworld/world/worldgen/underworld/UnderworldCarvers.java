package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.core.HolderSet;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CarverDebugSettings;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

/**
 * Registers the single carver of the underworld biome.
 */
public final class UnderworldCarvers {
    private UnderworldCarvers() {
    }

    public static void bootstrap(BootstrapContext<ConfiguredWorldCarver<?>> context) {
        // Caves start in the solid floor, from 8 above the bottom up to y 110 where the noise
        // opens, and only cut through the blocks the noise and surface rules place there.
        HolderSet<Block> replaceable = HolderSet.direct(Block::builtInRegistryHolder,
                Blocks.STONE, Blocks.DEEPSLATE, Blocks.GRAVEL);
        context.register(UnderworldWorldgenKeys.UNDERWORLD_CAVE, WorldCarver.CAVE.configured(new CaveCarverConfiguration(
                0.15F,
                UniformHeight.of(VerticalAnchor.aboveBottom(8), VerticalAnchor.absolute(110)),
                UniformFloat.of(0.1F, 0.9F),
                VerticalAnchor.aboveBottom(8),
                CarverDebugSettings.DEFAULT,
                replaceable,
                UniformFloat.of(0.7F, 1.4F),
                UniformFloat.of(0.8F, 1.3F),
                UniformFloat.of(-1.0F, -0.4F)
        )));
    }
}
