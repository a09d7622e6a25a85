// Stand-in for Minecraft: net.minecraft.world.level.levelgen.SurfaceRules.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

// Plain data: the rule tree is kept as built; no surface is computed.
public final class SurfaceRules {
    private SurfaceRules() {
    }

    /**
     * Neither interface has methods here, so unlike in Minecraft, no rule or condition can be
     * applied to a block.
     */
    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    public static RuleSource state(BlockState state) {
        return new BlockRuleSource(state);
    }

    /**
     * With no rules this gives an empty sequence, while Minecraft throws IllegalArgumentException;
     * List.of still throws on a null rule.
     */
    public static RuleSource sequence(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
        return new TestRuleSource(condition, rule);
    }

    public static ConditionSource not(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold,
                                                 double maxThreshold) {
        return new NoiseThresholdConditionSource(noise, minThreshold, maxThreshold);
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) {
        return noiseCondition(noise, minThreshold, Double.MAX_VALUE);
    }

    public static ConditionSource stoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange,
                                                  CaveSurface surfaceType) {
        return new StoneDepthCheck(offset, addSurfaceDepth, secondaryDepthRange, surfaceType);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow,
                                                   VerticalAnchor falseAtAndAbove) {
        return new VerticalGradientConditionSource(Identifier.parse(randomName), trueAtAndBelow, falseAtAndAbove);
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
    }

    public record NoiseThresholdConditionSource(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold,
                                                double maxThreshold) implements ConditionSource {
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange,
                                  CaveSurface surfaceType) implements ConditionSource {
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth)
            implements ConditionSource {
    }

    public record VerticalGradientConditionSource(Identifier randomName, VerticalAnchor trueAtAndBelow,
                                                  VerticalAnchor falseAtAndAbove) implements ConditionSource {
    }
}
