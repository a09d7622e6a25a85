/*
 * Assembles the underworld noise generator settings from the sibling router and surface rules and
 * registers them. Stone fills solid space, water is the default fluid, sea level is 144, aquifers
 * are off and ore veins are on.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import java.util.List;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;

public final class UnderworldNoiseSettings {
    private UnderworldNoiseSettings() {
    }

    public static void bootstrap(BootstrapContext<NoiseGeneratorSettings> context) {
        // Size factors 1 and 2 give noise cells 4 blocks wide and 8 tall, so the 448-block range
        // spans 56 cells vertically.
        NoiseSettings noise = NoiseSettings.create(-64, 448, 1, 2);
        NoiseGeneratorSettings settings = new NoiseGeneratorSettings(
                noise,
                Blocks.STONE.defaultBlockState(),
                Blocks.WATER.defaultBlockState(),
                UnderworldNoiseRouter.create(context),
                UnderworldSurfaceRules.create(),
                List.of(),
                144,
                false,
                false,
                true,
                true
        );
        context.register(UnderworldWorldgenKeys.UNDERWORLD_NOISE_SETTINGS, settings);
    }
}
