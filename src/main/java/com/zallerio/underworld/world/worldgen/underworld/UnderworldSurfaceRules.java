/*
 * Builds the underworld surface rule as an ordered sequence in which the first matching branch
 * picks the block. The mantle block fills the layers nearest the top and bottom of the world,
 * deepslate fades in around y 0 to 8, and stone or gravel covers the topmost block of cave floors.
 * Positions that match no branch keep the block the noise generator already placed.
 */
package com.zallerio.underworld.world.worldgen.underworld;

import com.zallerio.underworld.registry.ModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public final class UnderworldSurfaceRules {
    private UnderworldSurfaceRules() {
    }

    public static SurfaceRules.RuleSource create() {
        SurfaceRules.RuleSource mantle = SurfaceRules.state(ModBlocks.MANTLE.get().defaultBlockState());
        SurfaceRules.RuleSource deepslate = SurfaceRules.state(Blocks.DEEPSLATE.defaultBlockState());
        SurfaceRules.RuleSource gravel = SurfaceRules.state(Blocks.GRAVEL.defaultBlockState());
        SurfaceRules.RuleSource stone = SurfaceRules.state(Blocks.STONE.defaultBlockState());
        // Gravel appears only where the gravel noise falls between 0.35 and 0.42, a narrow band
        // that gives scattered patches; everywhere else this falls back to stone.
        SurfaceRules.RuleSource bottomMaterial = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.GRAVEL, 0.35D, 0.42D), gravel),
                stone
        );
        // With offset 0 and no added surface depth, the depth check matches only the first solid
        // block below open space on a floor.
        SurfaceRules.RuleSource floorMaterial = SurfaceRules.ifTrue(
                SurfaceRules.stoneDepthCheck(0, false, 0, CaveSurface.FLOOR),
                bottomMaterial
        );

        // The mantle checks come first so the world's top and bottom layers are never replaced by
        // deepslate or floor material.
        return SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.belowTop(5), 0), mantle),
                SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.yBlockCheck(VerticalAnchor.aboveBottom(5), 0)), mantle),
                SurfaceRules.ifTrue(
                        SurfaceRules.verticalGradient("minecraft:deepslate", VerticalAnchor.absolute(0), VerticalAnchor.absolute(8)),
                        deepslate
                ),
                floorMaterial
        );
    }
}
