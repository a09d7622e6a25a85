/*
 * Changes structure starts for the installed ancient city and adds a terrain pass for every
 * structure. For the instance returned by UnderworldAncientCity.getInstalledInstance,
 * getBoundingBox returns the pieces' combined box grown by 40 blocks on each horizontal side, 12
 * below and 14 above. That box is stored in the shared cachedBoundingBox field. After
 * placeInChunk, any start with pieces passes its level, generator, random, chunk box, position,
 * structure and pieces to AncientCityTerrainProcessor.processChunk.
 */
package com.zallerio.underworld.mixin.worldgen;

import com.zallerio.underworld.world.worldgen.structure.AncientCityTerrainProcessor;
import com.zallerio.underworld.world.worldgen.structure.UnderworldAncientCity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StructureStart.class)
public abstract class StructureStartMixin {

    @Shadow @Final private Structure structure;
    @Shadow @Final private PiecesContainer pieceContainer;
    @Shadow private volatile @Nullable BoundingBox cachedBoundingBox;

    @Inject(method = "getBoundingBox", at = @At("HEAD"), cancellable = true)
    private void underworld$expandAncientCityAuraBoundingBox(CallbackInfoReturnable<BoundingBox> cir) {
        // A start without pieces, or with no structure, keeps the original bounding box logic.
        if (this.structure == null || this.pieceContainer.isEmpty()) {
            return;
        }

        if (this.structure != UnderworldAncientCity.getInstalledInstance()) {
            return;
        }

        BoundingBox cached = this.cachedBoundingBox;
        // A box already in the cache is returned as is; otherwise the widened box is computed once
        // and stored.
        if (cached == null) {
            final BoundingBox raw = this.pieceContainer.calculateBoundingBox();
            // Each Math.max picks its larger argument: 40, 12 and 14. For a raw box from x 0 to 47
            // and y -30 to 10, the result spans x -40 to 87 and y -42 to 24.
            final int horizontalExpand = Math.max(12, 40);
            final int downExpand = Math.max(12, 12);
            final int upExpand = Math.max(12, 14);
            cached = new BoundingBox(
                    raw.minX() - horizontalExpand,
                    raw.minY() - downExpand,
                    raw.minZ() - horizontalExpand,
                    raw.maxX() + horizontalExpand,
                    raw.maxY() + upExpand,
                    raw.maxZ() + horizontalExpand
            );
            this.cachedBoundingBox = cached;
        }
        cir.setReturnValue(cached);
    }

    @Inject(
            method = "placeInChunk",
            at = @At("TAIL")
    )
    private void underworld$postProcessAncientCityChunk(
            WorldGenLevel level,
            StructureManager structureManager,
            ChunkGenerator generator,
            RandomSource random,
            BoundingBox chunkBB,
            ChunkPos chunkPos,
            CallbackInfo ci
    ) {
        // Runs for any structure type, not only the ancient city; the check skips only starts with
        // no pieces.
        if (!this.pieceContainer.isEmpty()) {
            AncientCityTerrainProcessor.processChunk(
                    level, generator, random, chunkBB, chunkPos,
                    this.structure, this.pieceContainer);
        }
    }
}
