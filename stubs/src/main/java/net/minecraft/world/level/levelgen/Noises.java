// Stand-in for Minecraft: net.minecraft.world.level.levelgen.Noises.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> GRAVEL = createKey("gravel");
    public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE = createKey("surface");
    public static final ResourceKey<NormalNoise.NoiseParameters> CAVE_LAYER = createKey("cave_layer");

    private Noises() {
    }

    private static ResourceKey<NormalNoise.NoiseParameters> createKey(String name) {
        return ResourceKey.create(Registries.NOISE, Identifier.withDefaultNamespace(name));
    }
}
