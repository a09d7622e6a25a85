/*
 * Builds the underworld noise router from a chain of density functions. The chain keeps terrain
 * solid below y 110 and above y 370 and lets 3D blended noise carve caverns in between. The result
 * is then scaled and squeezed into the final density. Every other slot is zero except one constant
 * of 144.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.synth.BlendedNoise;

public final class UnderworldNoiseRouter {
    private UnderworldNoiseRouter() {
    }

    public static NoiseRouter create(BootstrapContext<?> context) {
        DensityFunction base3DNoise = BlendedNoise.createUnseeded(0.25D, 0.375D, 80.0D, 160.0D, 8.0D);
        // The upper gradient rises from 0 at y 110 to 1 at y 155; the lower one falls from 1 at y
        // 340 to 0 at y 370.
        DensityFunction upperGradient = DensityFunctions.yClampedGradient(110, 155, 0.0D, 1.0D);
        DensityFunction lowerGradient = DensityFunctions.yClampedGradient(340, 370, 1.0D, 0.0D);
        DensityFunction terrainNoise = DensityFunctions.add(DensityFunctions.constant(-1.0575D), DensityFunctions.mul(DensityFunctions.constant(1.35D), base3DNoise));
        DensityFunction inner = DensityFunctions.add(DensityFunctions.constant(0.9375D), DensityFunctions.mul(lowerGradient, terrainNoise));
        DensityFunction middle = DensityFunctions.add(DensityFunctions.constant(-1.5D), inner);
        // Below y 110 the upper gradient is 0, so shaped is 1.5 (solid). Between y 155 and 340
        // shaped reduces to -0.12 + 1.35 × noise, so noise under about 0.089 gives air. Above y
        // 370 shaped is 1.5 - 0.5625 = 0.9375, a solid roof.
        DensityFunction shaped = DensityFunctions.add(DensityFunctions.constant(1.5D), DensityFunctions.mul(upperGradient, middle));
        DensityFunction blended = DensityFunctions.blendDensity(shaped);
        DensityFunction interpolated = DensityFunctions.interpolated(blended);
        DensityFunction scaled = DensityFunctions.mul(DensityFunctions.constant(0.64D), interpolated);
        // Squeeze clamps to -1..1, then applies x/2 - x³/24 and keeps the sign. For example, 1.5 ×
        // 0.64 = 0.96 becomes about 0.443, which is still solid.
        DensityFunction finalDensity = scaled.squeeze();

        return new NoiseRouter(
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.constant(144.0D),
                finalDensity,
                DensityFunctions.zero(),
                DensityFunctions.zero(),
                DensityFunctions.zero()
        );
    }
}
