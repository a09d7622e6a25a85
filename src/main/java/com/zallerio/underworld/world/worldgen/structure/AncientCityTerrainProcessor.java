/*
 * Reshapes terrain around ancient city structures that generate in the Underworld dimension, one
 * chunk at a time. processChunk checks the dimension and the structure's registry key, then sorts
 * piece bounding boxes into those within 40 blocks of the chunk and those within 4 blocks. It then
 * runs three passes in order: building foundations and draining water under nearby pieces, turning
 * stone into deepslate with noise-blended falloff, and placing sculk patches on deepslate floors.
 * All passes share one mutable cursor. The foundation and deepslate passes use hash noise keyed on
 * world coordinates and seed, so neighbouring chunks agree at their borders.
 */
package com.zallerio.underworld.world.worldgen.structure;

import com.zallerio.underworld.world.worldgen.feature.vanilla.configured.CaveFeatures;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public final class AncientCityTerrainProcessor {
    private AncientCityTerrainProcessor() {
    }

    /**
     * True only when the level is the Underworld dimension and the structure is registered under
     * the vanilla ancient city key.
     */
    public static boolean isUnderworldAncientCity(WorldGenLevel level, Structure structure) {
        if (!level.getLevel().dimension().equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
            return false;
        }
        return isAncientCityStructure(level, structure);
    }

    /**
     * Matches by registry key, not instance, so a null structure or one with no key in the
     * registry yields false; lookupOrThrow throws if the structure registry itself is missing.
     */
    public static boolean isAncientCityStructure(WorldGenLevel level, Structure structure) {
        if (structure == null) {
            return false;
        }
        Registry<Structure> registry = level.registryAccess().lookupOrThrow(Registries.STRUCTURE);
        Optional<ResourceKey<Structure>> keyOpt = registry.getResourceKey(structure);
        return keyOpt.isPresent() && BuiltinStructures.ANCIENT_CITY.equals(keyOpt.get());
    }

    /**
     * Entry point for one chunk. Each pass only writes columns inside this chunk, even when the
     * pieces that drive it lie in neighbouring chunks.
     */
    public static void processChunk(
            WorldGenLevel level,
            ChunkGenerator generator,
            RandomSource random,
            BoundingBox chunkBB,
            ChunkPos chunkPos,
            Structure structure,
            PiecesContainer piecesContainer) {
        if (piecesContainer.isEmpty()) return;
        // The cheap emptiness check runs before the registry lookup.
        if (!isUnderworldAncientCity(level, structure)) return;

        final int chunkMinX = chunkPos.getMinBlockX();
        final int chunkMaxX = chunkPos.getMaxBlockX();
        final int chunkMinZ = chunkPos.getMinBlockZ();
        final int chunkMaxZ = chunkPos.getMaxBlockZ();

        // These radii must match outerRadius in replaceStoneWithDeepslate and slopeRadius in
        // buildFoundationAndDrainWater. A piece left out here is never seen by those passes.
        int outerRadius = 40;
        int slopeRadius = 4;
        List<BoundingBox> nearbyPieces = new ArrayList<>();
        List<BoundingBox> foundationPieces = new ArrayList<>();
        int globalMinY = Integer.MAX_VALUE;
        int globalMaxY = Integer.MIN_VALUE;

        for (StructurePiece piece : piecesContainer.pieces()) {
            BoundingBox box = piece.getBoundingBox();
            // Rejects a piece only when its box, grown by 40, misses the chunk on some axis. For
            // example, a piece with maxX 100 next to a chunk starting at x 150 is skipped because
            // 140 < 150.
            if (box.maxX() + outerRadius < chunkMinX || box.minX() - outerRadius > chunkMaxX ||
                    box.maxZ() + outerRadius < chunkMinZ || box.minZ() - outerRadius > chunkMaxZ) {
                continue;
            }
            nearbyPieces.add(box);
            // The Y range is taken over nearby pieces only, and it bounds the vertical scans of
            // the later passes.
            if (box.minY() < globalMinY) globalMinY = box.minY();
            if (box.maxY() > globalMaxY) globalMaxY = box.maxY();

            // Foundation pieces are a subset of nearby pieces, because the 4-block box sits inside
            // the 40-block box.
            if (box.maxX() + slopeRadius >= chunkMinX && box.minX() - slopeRadius <= chunkMaxX &&
                    box.maxZ() + slopeRadius >= chunkMinZ && box.minZ() - slopeRadius <= chunkMaxZ) {
                foundationPieces.add(box);
            }
        }

        if (nearbyPieces.isEmpty()) return;

        long seed = level.getSeed();
        var cursor = new BlockPos.MutableBlockPos();

        // The deepslate and sculk passes still run when no piece is close enough for foundations.
        if (!foundationPieces.isEmpty()) {
            buildFoundationAndDrainWater(level, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, foundationPieces, seed, cursor);
        }

        replaceStoneWithDeepslate(level, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, globalMinY, globalMaxY, nearbyPieces, seed, cursor);
        spreadExtraSculkPatches(level, generator, random, chunkMinX, chunkMinZ, globalMinY, globalMaxY, nearbyPieces, cursor);
    }

    /**
     * Fills open space under piece footprints down to solid ground. It also adds a sloped skirt up
     * to 4 blocks out, and removes water inside each footprint's full height.
     */
    private static void buildFoundationAndDrainWater(
            WorldGenLevel level, int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
            List<BoundingBox> foundationPieces, long seed, BlockPos.MutableBlockPos cursor) {

        int slopeRadius = 4;
        int maxFoundationDepth = 28;

        BlockState deepslate = Blocks.DEEPSLATE.defaultBlockState();
        BlockState cobbledDeepslate = Blocks.COBBLED_DEEPSLATE.defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        for (int x = chunkMinX; x <= chunkMaxX; x++) {
            for (int z = chunkMinZ; z <= chunkMaxZ; z++) {

                // Per column, this tracks the nearest foundation piece, with ties going to the
                // piece whose floor is lowest.
                int minDistSq = Integer.MAX_VALUE;
                int lowestPieceMinY = Integer.MAX_VALUE;

                for (int i = 0; i < foundationPieces.size(); i++) {
                    BoundingBox box = foundationPieces.get(i);
                    // Horizontal distance from the column to the box, zero inside it. For x = 10
                    // and a box spanning 0..5, dx is 5.
                    int dx = Math.max(0, Math.max(box.minX() - x, x - box.maxX()));
                    int dz = Math.max(0, Math.max(box.minZ() - z, z - box.maxZ()));
                    int distSq = dx * dx + dz * dz;

                    if (distSq == 0) {
                        // Water is cleared for every box containing the column, not just the
                        // nearest one. Flag 2 sends the change to clients without neighbour
                        // updates.
                        for (int y = box.minY(); y <= box.maxY(); y++) {
                            cursor.set(x, y, z);
                            if (level.getBlockState(cursor).is(Blocks.WATER)) {
                                level.setBlock(cursor, air, 2);
                            }
                        }
                    }

                    // Breaking ties by lower minY lets overlapping pieces get supported from the
                    // deepest floor.
                    if (distSq < minDistSq || (distSq == minDistSq && box.minY() < lowestPieceMinY)) {
                        minDistSq = distSq;
                        lowestPieceMinY = box.minY();
                    }
                }

                // Columns more than 4 blocks from every foundation piece (distSq over 16) get
                // nothing.
                if (minDistSq > slopeRadius * slopeRadius || lowestPieceMinY == Integer.MAX_VALUE) continue;

                if (minDistSq == 0) {
                    int solidBottomY = Integer.MIN_VALUE;
                    // Looks up to 6 blocks above the piece floor for the first block that is not
                    // air or fluid, which is taken as the structure's actual bottom.
                    int searchTopY = lowestPieceMinY + 6;
                    for (int y = lowestPieceMinY; y <= searchTopY; y++) {
                        cursor.set(x, y, z);
                        BlockState state = level.getBlockState(cursor);
                        if (!state.isAir() && !state.is(Blocks.WATER) && !state.is(Blocks.LAVA)) {
                            solidBottomY = y;
                            break;
                        }
                    }

                    // Without a solid block in that window, filling starts one block below the
                    // piece floor.
                    int fillStartY = (solidBottomY != Integer.MIN_VALUE) ? solidBottomY - 1 : lowestPieceMinY - 1;
                    // Fill depth is capped at 28 blocks and never goes within 5 blocks of the
                    // world bottom.
                    int minFillY = Math.max(level.getMinY() + 5, fillStartY - maxFoundationDepth);

                    for (int y = fillStartY; y >= minFillY; y--) {
                        cursor.set(x, y, z);
                        BlockState state = level.getBlockState(cursor);
                        if (!isReplaceableByFoundation(state)) break;
                        int depth = fillStartY - y;
                        // The top two filled layers are cobbled deepslate. With fillStartY 60, y
                        // 60 and 59 are cobbled and 58 downward is deepslate.
                        level.setBlock(cursor, depth < 2 ? cobbledDeepslate : deepslate, 2);
                    }
                } else {
                    double dist = Math.sqrt(minDistSq);
                    // Jitter of 0 or 1 is hashed on 2x2 column cells, so adjacent columns often
                    // share a step.
                    int noiseJitter = hash3D(x >> 1, 0, z >> 1, seed) & 1;
                    // The slope drops about 1.8 blocks per block of distance. At distance 2,
                    // ceil(3.6) = 4, so the top sits 4 or 5 below the piece floor. At distance 4
                    // it sits 8 or 9 below.
                    int slopeTopY = lowestPieceMinY - (int) Math.ceil(dist * 1.8) - noiseJitter;
                    int minFillY = Math.max(level.getMinY() + 5, lowestPieceMinY - maxFoundationDepth);

                    // This happens when the slope top falls below the depth cap.
                    if (slopeTopY < minFillY) continue;

                    cursor.set(x, slopeTopY, z);
                    // A solid block at the slope top means the ground already reaches there, so
                    // the column is left as is.
                    if (!isReplaceableByFoundation(level.getBlockState(cursor))) continue;

                    for (int y = slopeTopY; y >= minFillY; y--) {
                        cursor.set(x, y, z);
                        BlockState state = level.getBlockState(cursor);
                        if (!isReplaceableByFoundation(state)) break;
                        level.setBlock(cursor, deepslate, 2);
                    }
                }
            }
        }
    }

    /**
     * Foundations may overwrite air, water, lava, and any state that reports itself replaceable.
     * Anything else stops a fill column.
     */
    private static boolean isReplaceableByFoundation(BlockState state) {
        return state.isAir()
                || state.is(Blocks.WATER)
                || state.is(Blocks.LAVA)
                || state.canBeReplaced();
    }

    /**
     * Converts plain stone around nearby pieces to deepslate. Columns within 8 blocks are
     * full-strength, and strength fades to zero at 40 blocks.
     */
    private static void replaceStoneWithDeepslate(
            WorldGenLevel level, int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
            int globalMinY, int globalMaxY, List<BoundingBox> nearbyPieces,
            long seed, BlockPos.MutableBlockPos cursor) {

        double coreRadius = 8.0;
        double outerRadius = 40.0;
        double outerRadiusSq = outerRadius * outerRadius;
        // The fade span is 32 blocks. The max with 1 guards against division by zero if the radii
        // are changed to meet.
        double radiusSpan = Math.max(1.0, outerRadius - coreRadius);

        int downDepth = 12;
        int upHeight = 14;

        // The scan runs from 12 below the lowest piece to 14 above the highest. The low end starts
        // no higher than 12 below y 150 and stays 5 blocks inside the world limits. With
        // globalMinY -40 the scan starts at -52.
        int scanMinY = Math.max(level.getMinY() + 5, Math.min(globalMinY, 150) - downDepth);
        int scanMaxY = Math.min(level.getMaxY() - 5, globalMaxY + upHeight);
        
        // Calculate full probability Y boundaries
        int fullVerticalBottomY = scanMinY + Math.max(4, downDepth / 2);
        // With the current depths, full strength begins 6 blocks above scanMinY and ends 7 blocks
        // below scanMaxY.
        int fullVerticalTopY = scanMaxY - Math.max(4, upHeight / 2);

        BlockState deepslateState = Blocks.DEEPSLATE.defaultBlockState();

        for (int x = chunkMinX; x <= chunkMaxX; x++) {
            for (int z = chunkMinZ; z <= chunkMaxZ; z++) {
                double minDistSq = Double.MAX_VALUE;
                for (int i = 0; i < nearbyPieces.size(); i++) {
                    BoundingBox box = nearbyPieces.get(i);
                    double dx = Math.max(0, Math.max(box.minX() - x, x - box.maxX()));
                    double dz = Math.max(0, Math.max(box.minZ() - z, z - box.maxZ()));
                    double dSq = dx * dx + dz * dz;
                    if (dSq < minDistSq) {
                        minDistSq = dSq;
                        // A zero distance is the minimum possible, so the search stops early.
                        if (minDistSq == 0) break;
                    }
                }

                if (minDistSq > outerRadiusSq) continue;

                double dist = Math.sqrt(minDistSq);
                double horizontalProb;
                if (dist <= coreRadius) {
                    horizontalProb = 1.0;
                } else {
                    // Smoothstep falloff from the core radius to the outer radius
                    double t = Mth.clamp((dist - coreRadius) / radiusSpan, 0.0, 1.0);
                    // At distance 24, t = (24 - 8) / 32 = 0.5, giving 1 - 0.25 * 2 = 0.5.
                    horizontalProb = 1.0 - t * t * (3.0 - 2.0 * t);
                }

                // Weaker columns are also shortened. At zero horizontal strength the range shrinks
                // by 6 at the bottom (12 * 0.55 = 6.6, truncated) and by 6 at the top (14 * 0.45 =
                // 6.3).
                int localMinY = scanMinY + (int) ((1.0 - horizontalProb) * (downDepth * 0.55));
                int localMaxY = scanMaxY - (int) ((1.0 - horizontalProb) * (upHeight * 0.45));

                for (int y = localMinY; y <= localMaxY; y++) {
                    cursor.set(x, y, z);
                    BlockState current = level.getBlockState(cursor);
                    // Only plain stone is converted, so structure blocks, ores and the
                    // foundation's own blocks are left alone.
                    if (!current.is(Blocks.STONE)) continue;

                    double verticalProb = 1.0;
                    // Smoothstep fades toward the column's ends. The second condition in each
                    // branch avoids a zero or negative divisor when the trimmed column edge passes
                    // the full-strength boundary.
                    if (y < fullVerticalBottomY && fullVerticalBottomY > localMinY) {
                        double tv = Mth.clamp((fullVerticalBottomY - y) / (fullVerticalBottomY - (double)localMinY), 0.0, 1.0);
                        verticalProb = 1.0 - tv * tv * (3.0 - 2.0 * tv);
                    } else if (y > fullVerticalTopY && localMaxY > fullVerticalTopY) {
                        double tv = Mth.clamp((y - fullVerticalTopY) / (localMaxY - (double)fullVerticalTopY), 0.0, 1.0);
                        verticalProb = 1.0 - tv * tv * (3.0 - 2.0 * tv);
                    }

                    double finalProb = horizontalProb * verticalProb;
                    if (finalProb <= 0.0) continue;

                    // Near-certain cells skip the noise sample.
                    if (finalProb >= 0.99) {
                        level.setBlock(cursor, deepslateState, 2);
                        continue;
                    }

                    double noiseVal = sampleCoherentNoise3D(x, y, z, seed);
                    // Noise lies in [0, 1], so lower probabilities convert fewer blocks. Because
                    // the noise is coherent, the converted blocks form connected blobs rather than
                    // scattered single blocks.
                    if (noiseVal < finalProb) {
                        level.setBlock(cursor, deepslateState, 2);
                    }
                }
            }
        }
    }

    /**
     * Blends a coarse layer with 6x4x6 cells and a detail layer with 2x2x2 cells. The seeds are
     * XORed with different constants so the layers differ, and the weights sum to 1 so the result
     * stays in [0, 1].
     */
    private static double sampleCoherentNoise3D(int x, int y, int z, long seed) {
        double coarse = trilinearNoise(x / 6.0, y / 4.0, z / 6.0, seed ^ 0x5DEECE66DL);
        double detail = trilinearNoise(x / 2.0, y / 2.0, z / 2.0, seed ^ 0xB504F333L);
        return coarse * 0.7 + detail * 0.3;
    }

    /**
     * Value noise: hashed lattice values at the eight cube corners are blended with smoothstep
     * weights. Mth.floor keeps cells correct for negative coordinates.
     */
    private static double trilinearNoise(double x, double y, double z, long seed) {
        int x0 = Mth.floor(x), y0 = Mth.floor(y), z0 = Mth.floor(z);
        double fx = x - x0, fy = y - y0, fz = z - z0;
        double u = fx * fx * (3.0 - 2.0 * fx);
        double v = fy * fy * (3.0 - 2.0 * fy);
        double w = fz * fz * (3.0 - 2.0 * fz);

        double c000 = latticeValue(x0, y0, z0, seed);
        double c100 = latticeValue(x0 + 1, y0, z0, seed);
        double c010 = latticeValue(x0, y0 + 1, z0, seed);
        double c110 = latticeValue(x0 + 1, y0 + 1, z0, seed);
        double c001 = latticeValue(x0, y0, z0 + 1, seed);
        double c101 = latticeValue(x0 + 1, y0, z0 + 1, seed);
        double c011 = latticeValue(x0, y0 + 1, z0 + 1, seed);
        double c111 = latticeValue(x0 + 1, y0 + 1, z0 + 1, seed);

        double x00 = Mth.lerp(u, c000, c100);
        double x10 = Mth.lerp(u, c010, c110);
        double x01 = Mth.lerp(u, c001, c101);
        double x11 = Mth.lerp(u, c011, c111);
        double y0Interp = Mth.lerp(v, x00, x10);
        double y1Interp = Mth.lerp(v, x01, x11);
        return Mth.lerp(w, y0Interp, y1Interp);
    }

    /**
     * Masks off the sign bit and divides by Integer.MAX_VALUE, mapping any hash into [0, 1].
     */
    private static double latticeValue(int x, int y, int z, long seed) {
        int h = hash3D(x, y, z, seed);
        return ((h & 0x7FFFFFFF) / 2147483647.0);
    }

    /**
     * Mixes each coordinate into the seed with a different multiplier, then runs
     * xor-shift-multiply rounds so nearby inputs give unrelated outputs. The low 32 bits are
     * returned.
     */
    private static int hash3D(int x, int y, int z, long seed) {
        long h = seed;
        h ^= x * 0x9E3779B97F4A7C15L;
        h ^= y * 0xBF58476D1CE4E5B9L;
        h ^= z * 0x94D049BB133111EBL;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return (int) (h ^ (h >>> 31));
    }

    /**
     * Places extra sculk patch features on deepslate-family floors within 22 blocks of nearby
     * pieces, using the supplied random source. Results therefore depend on that source, not only
     * on the seed.
     */
    private static void spreadExtraSculkPatches(
            WorldGenLevel level, ChunkGenerator generator, net.minecraft.util.RandomSource random,
            int chunkMinX, int chunkMinZ, int globalMinY, int globalMaxY,
            List<BoundingBox> nearbyPieces, BlockPos.MutableBlockPos cursor) {

        int attempts = 5;
        if (attempts <= 0) return;

        // The configured feature comes from the level's registry, and placement is skipped when
        // the key is unregistered.
        var featureRegistry = level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE);
        var sculkPatchFeature = featureRegistry.getValue(CaveFeatures.SCULK_PATCH_DEEP_DARK);
        if (sculkPatchFeature == null) return;

        double maxSculkDist = 22.0;
        double maxSculkDistSq = maxSculkDist * maxSculkDist;
        // The vertical search runs from 4 above the highest piece down to 8 below the lowest,
        // capped at y 150 as in the deepslate pass, and stays 10 blocks inside the world limits.
        int searchTopY = Math.min(level.getMaxY() - 10, globalMaxY + 4);
        int searchBottomY = Math.max(level.getMinY() + 10, Math.min(globalMinY, 150) - 8);

        for (int i = 0; i < attempts; i++) {
            // Each attempt picks a random column within the chunk's 16x16 area.
            int rx = chunkMinX + random.nextInt(16);
            int rz = chunkMinZ + random.nextInt(16);

            double minDistSq = Double.MAX_VALUE;
            for (int j = 0; j < nearbyPieces.size(); j++) {
                BoundingBox box = nearbyPieces.get(j);
                double dx = Math.max(0, Math.max(box.minX() - rx, rx - box.maxX()));
                double dz = Math.max(0, Math.max(box.minZ() - rz, rz - box.maxZ()));
                double dSq = dx * dx + dz * dz;
                if (dSq < minDistSq) minDistSq = dSq;
            }
            if (minDistSq > maxSculkDistSq) continue;

            // Scans top-down and stops at the first air block standing on deepslate, stone bricks
            // or tiles of that family, so each attempt places at most one patch.
            for (int y = searchTopY; y >= searchBottomY; y--) {
                cursor.set(rx, y, rz);
                if (!level.getBlockState(cursor).isAir()) continue;

                cursor.set(rx, y - 1, rz);
                BlockState below = level.getBlockState(cursor);

                if (below.is(Blocks.DEEPSLATE) || below.is(Blocks.COBBLED_DEEPSLATE)
                        || below.is(Blocks.DEEPSLATE_BRICKS) || below.is(Blocks.CRACKED_DEEPSLATE_BRICKS)
                        || below.is(Blocks.DEEPSLATE_TILES)) {

                    BlockPos targetPos = new BlockPos(rx, y, rz);
                    sculkPatchFeature.place(level, generator, random, targetPos);
                    break;
                }
            }
        }
    }
}
