package com.zallerio.underworld.world.portal;

import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds a safe landing position and builds small platforms when necessary.
 *
 * Returns a BlockPos where an entity can stand safely: solid block at y-1, non-solid blocks at y and y+1.
 */
public final class SafeLandingFinder {

    private static final boolean DEBUG = false;
    private static final Logger LOGGER = LoggerFactory.getLogger("UnderworldPortal");

    private SafeLandingFinder() {}

    /**
     * Picks a search by dimension, and unknown dimensions use the heightmap search. The result may
     * be a spot where blocks were just placed or cleared.
     */
    public static BlockPos findSafeLanding(ServerLevel level, BlockPos targetPos) {
        ResourceKey<Level> dimension = level.dimension();
        int targetX = targetPos.getX();
        int targetZ = targetPos.getZ();

        // Force generation of the target chunk so heightmap queries are stable
        int chunkX = SectionPos.blockToSectionCoord(targetX);
        int chunkZ = SectionPos.blockToSectionCoord(targetZ);
        // This loads or generates the chunk synchronously and blocks until it reaches FULL status.
        level.getChunk(chunkX, chunkZ, ChunkStatus.FULL, true);

        if (dimension.equals(Level.OVERWORLD)) {
            return findOverworldLanding(level, targetX, targetZ);
        } else if (dimension.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
            return findUnderworldLanding(level, targetX, targetZ);
        } else if (dimension.equals(Level.NETHER)) {
            return findNetherLanding(level, targetX, targetZ);
        }

        // Fallback: use heightmap-based landing
        return findOverworldLanding(level, targetX, targetZ);
    }

    /**
     * Find a safe spawn dispersion position in the Overworld around world origin.
     * Returns a BlockPos on the surface at a random distance 4-16 blocks from the origin.
     */
    public static BlockPos findOverworldSpawnDispersion(ServerLevel overworld) {
        BlockPos spawnPos = BlockPos.ZERO; // use world origin; central point for dispersion
        RandomSource random = overworld.getRandom();

        // Random polar coordinates: angle 0..2pi, distance 4..16
        double angle = random.nextDouble() * 2.0d * Math.PI;
        double distance = 4.0d + (random.nextDouble() * (16.0d - 4.0d));

        // Rounding can place the point up to 16 blocks from the origin along each axis.
        int targetX = spawnPos.getX() + (int) Math.round(distance * Math.cos(angle));
        int targetZ = spawnPos.getZ() + (int) Math.round(distance * Math.sin(angle));

        // Force chunk generation and sample heightmap
        int chunkX = SectionPos.blockToSectionCoord(targetX);
        int chunkZ = SectionPos.blockToSectionCoord(targetZ);
        overworld.getChunk(chunkX, chunkZ, ChunkStatus.FULL, true);

        int surfaceY = overworld.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);
        // Keep the landing at y=62 or above
        surfaceY = Math.max(62, surfaceY);

        BlockPos landingPos = new BlockPos(targetX, surfaceY, targetZ);
        // The platform is built around landingPos, and that same position is returned whether or
        // not it was made safe.
        if (!isSafeSpot(overworld, landingPos)) {
            // If not safe, build a small platform of grass
            createSafetyPlatform(overworld, landingPos, Blocks.GRASS_BLOCK.defaultBlockState());
        }

        return landingPos;
    }

    private static BlockPos findOverworldLanding(ServerLevel level, int x, int z) {
        // Get a sensed heightmap surface (MOTION_BLOCKING_NO_LEAVES)
        int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // A height at or below the minimum means the column has no motion-blocking block. Then 64
        // is used without checking what is there.
        if (surfaceY <= level.getMinY()) {
            // Probably inside void/air - default Y to 64
            surfaceY = 64;
        }

        BlockPos candidate = new BlockPos(x, surfaceY, z);
        if (isSafeSpot(level, candidate)) return candidate;

        // Search nearby within a small radius
        for (int r = 1; r <= 8; ++r) {
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockPos offsetPos = candidate.relative(dir, r);
                int offY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, offsetPos.getX(), offsetPos.getZ());
                if (offY <= level.getMinY()) continue;
                BlockPos check = new BlockPos(offsetPos.getX(), offY, offsetPos.getZ());
                if (isSafeSpot(level, check)) return check;
            }
        }

        // Fallback: build small platform at surfaceY and return
        createSafetyPlatform(level, candidate, Blocks.STONE.defaultBlockState());
        return candidate;
    }

    private static BlockPos findUnderworldLanding(ServerLevel level, int x, int z) {
        // Start from a high Y and move downward to find a safe spot
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, 350, z);
        while (cursor.getY() >= -64) {
            if (isSafeSpot(level, cursor)) return cursor.immutable();
            cursor.move(Direction.DOWN);
        }

        // Fallback: create small stone platform at y=160
        BlockPos fallback = new BlockPos(x, 160, z);
        createSafetyPlatform(level, fallback, Blocks.STONE.defaultBlockState());
        return fallback;
    }

    private static BlockPos findNetherLanding(ServerLevel level, int x, int z) {
        // The scan runs from 115 down to 15, which stays below the bedrock roof. Falling back to
        // 64 places an obsidian platform.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, 115, z);
        while (cursor.getY() >= 15) {
            if (isSafeSpot(level, cursor)) return cursor.immutable();
            cursor.move(Direction.DOWN);
        }

        BlockPos fallback = new BlockPos(x, 64, z);
        createSafetyPlatform(level, fallback, Blocks.OBSIDIAN.defaultBlockState());
        return fallback;
    }

    /**
     * The floor must render as a full solid block and must not be lava or fire. Feet and head must
     * not render solid, and the feet must hold no fluid, though the head may.
     */
    private static boolean isSafeSpot(ServerLevel level, BlockPos footPos) {
        BlockPos floorPos = footPos.below();
        BlockPos headPos = footPos.above();

        BlockState floorState = level.getBlockState(floorPos);
        BlockState footState = level.getBlockState(footPos);
        BlockState headState = level.getBlockState(headPos);

        boolean solidFloor = floorState.isSolidRender() && !floorState.is(Blocks.LAVA) && !floorState.is(Blocks.FIRE);
        boolean clearFoot = footState.isAir() || !footState.isSolidRender();
        boolean clearHead = headState.isAir() || !headState.isSolidRender();

        return solidFloor && clearFoot && clearHead && footState.getFluidState().isEmpty();
    }

    /**
     * This overwrites a 3x3 floor at y-1 and clears two air layers above it, whatever was there.
     * Flag 3 updates neighbours and sends the change to clients.
     */
    private static void createSafetyPlatform(ServerLevel level, BlockPos center, BlockState platformBlock) {
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                BlockPos floor = center.offset(dx, -1, dz);
                BlockPos air1 = center.offset(dx, 0, dz);
                BlockPos air2 = center.offset(dx, 1, dz);
                level.setBlock(floor, platformBlock, 3);
                level.setBlock(air1, Blocks.AIR.defaultBlockState(), 3);
                level.setBlock(air2, Blocks.AIR.defaultBlockState(), 3);
            }
        }
    }
}
