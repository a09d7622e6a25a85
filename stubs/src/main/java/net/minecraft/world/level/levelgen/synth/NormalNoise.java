// Stand-in for Minecraft: net.minecraft.world.level.levelgen.synth.NormalNoise.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

public class NormalNoise {
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
    }
}
