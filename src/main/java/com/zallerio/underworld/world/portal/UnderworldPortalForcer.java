/*
 * Finds or builds the base of a 2x3 portal of a given variant in the target level, for
 * getPortalDestination to land entities on. It first loads the target chunk fully, then looks for
 * a POI-registered portal block of the same variant within a 128-block square and walks down to
 * the lowest portal block in that column. Failing that, it scans a spiral of columns around the
 * target for the closest spot that canHostPortal accepts, or else lays an obsidian platform at a
 * fallback height set per dimension. It then writes the obsidian frame, clears space on both faces
 * and fills the opening with portal blocks whose axis and variant match the request.
 */
package com.zallerio.underworld.world.portal;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds or creates portals across dimensions with terrain adaptation.
 * 在目标维度查找或创建传送门，并适应地形。
 *
 * <p>Supports variant-specific lookups to ensure portal consistency across dimension transitions.
 * Reuses an existing portal of the same variant if one is nearby; otherwise searches for natural ground
 * that can host a portal, falls back to an obsidian platform, and builds a 2x3 portal.<br>
 * 支持按变体查找确保跨维度传送门一致性。优先复用附近同变体传送门，否则寻找自然地面或建立黑曜石平台后创建传送门。
 */
public final class UnderworldPortalForcer {
    private static final boolean DEBUG = false;
    private static final Logger LOGGER = LoggerFactory.getLogger("UnderworldPortal");

    private UnderworldPortalForcer() {}

    public static BlockPos findOrCreatePortal(ServerLevel targetLevel, BlockPos targetPos, Direction.Axis axis, PortalVariant variant) {
        int chunkX = SectionPos.blockToSectionCoord(targetPos.getX());
        int chunkZ = SectionPos.blockToSectionCoord(targetPos.getZ());
        // The chunk holding targetPos is loaded or generated up to FULL before any POI or block
        // lookups there.
        targetLevel.getChunk(chunkX, chunkZ, ChunkStatus.FULL, true);

        Optional<BlockPos> existing = findExistingPortalPoi(targetLevel, targetPos, variant);
        if (existing.isPresent()) {
            // The nearest portal block may sit in any row; step down to the base row.
            BlockPos base = existing.get();
            // The nearest block found may be in any row of the portal, so the position is stepped
            // down while the block below is also a portal block.
            while (targetLevel.getBlockState(base.below()).is(ModBlocks.UNDERWORLD_PORTAL.get())) {
                base = base.below();
            }
            return base;
        }

        return createPortalWithSmartPlatform(targetLevel, targetPos, axis, variant);
    }

    private static Optional<BlockPos> findExistingPortalPoi(ServerLevel level, BlockPos targetPos, PortalVariant variant) {
        PoiManager poiManager = level.getPoiManager();
        // This is a square of radius 128 around targetPos; for a target at x=12 it covers x -116
        // to 140.
        int radius = 128;
        poiManager.ensureLoadedAndValid(level, targetPos, radius);
        WorldBorder worldBorder = level.getWorldBorder();

        // Candidates must lie inside the world border and still hold a portal block of the
        // requested variant, so POI entries for other variants are dropped.
        return poiManager.getInSquare(holder -> holder.is(ModPoiTypes.UNDERWORLD_PORTAL.getKey()), targetPos, radius, PoiManager.Occupancy.ANY)
                .map(PoiRecord::getPos)
                .filter(worldBorder::isWithinBounds)
                .filter(pos -> {
                    BlockState state = level.getBlockState(pos);
                    return state.is(ModBlocks.UNDERWORLD_PORTAL.get())
                            && state.getValue(UnderworldPortalBlock.VARIANT) == variant;
                })
                .min(Comparator.<BlockPos>comparingDouble(p -> p.distSqr(targetPos)).thenComparingInt(Vec3i::getY));
    }

    private static BlockPos createPortalWithSmartPlatform(ServerLevel level, BlockPos origin, Direction.Axis axis, PortalVariant variant) {
        // X-axis portals extend east and Z-axis portals extend south; clockWise (SOUTH or WEST)
        // points across the portal face.
        Direction direction = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction clockWise = direction.getClockWise();
        WorldBorder worldBorder = level.getWorldBorder();

        int minY = getSearchMinY(level.dimension());
        int maxY = getSearchMaxY(level.dimension());
        BlockPos.MutableBlockPos mutable = origin.mutable();

        BlockPos bestGroundPos = null;
        // -1 marks that no candidate has been found yet.
        double closestDistSqr = -1.0;

        // A spiral of radius 16 visits a 33 by 33 square of columns centred on origin.
        for (BlockPos.MutableBlockPos columnPos : BlockPos.spiralAround(origin, 16, Direction.EAST, Direction.SOUTH)) {
            // The scan starts at the lower of the heightmap top and the dimension's cap, so in the
            // nether it never starts above 115.
            int topY = Math.min(maxY, level.getHeight(Heightmap.Types.MOTION_BLOCKING, columnPos.getX(), columnPos.getZ()));

            if (!worldBorder.isWithinBounds(columnPos)) {
                continue;
            }

            // In each column the first accepted spot found going down ends that column; across
            // columns, the smallest 3D squared distance to origin wins, so height differences
            // count too.
            for (int y = topY; y >= minY; y--) {
                columnPos.setY(y);
                if (canHostPortal(level, columnPos, direction)) {
                    double dist = origin.distSqr(columnPos);
                    if (closestDistSqr == -1.0 || dist < closestDistSqr) {
                        closestDistSqr = dist;
                        bestGroundPos = columnPos.immutable();
                    }
                    break;
                }
            }
        }

        BlockPos portalBasePos;
        boolean isNaturalGround = bestGroundPos != null;

        if (isNaturalGround) {
            portalBasePos = bestGroundPos;
        } else {
            // As a fallback, the portal is placed at the dimension's fixed height, clamped into
            // the world border, and a floor of 4 by 3 obsidian blocks is laid one block below it,
            // spanning w -1..2 along the portal and d -1..1 across it.
            int fallbackY = getFallbackY(level.dimension());
            portalBasePos = new BlockPos(origin.getX(), fallbackY, origin.getZ());
            portalBasePos = worldBorder.clampToBounds(portalBasePos);

            for (int w = -1; w <= 2; w++) {
                for (int d = -1; d <= 1; d++) {
                    mutable.setWithOffset(portalBasePos,
                            w * direction.getStepX() + d * clockWise.getStepX(),
                            -1,
                            w * direction.getStepZ() + d * clockWise.getStepZ());
                    level.setBlockAndUpdate(mutable, Blocks.OBSIDIAN.defaultBlockState());
                }
            }
        }

        // The cells where w is -1 or 2 or h is -1 or 3 form a 4-wide, 5-tall ring of 14 obsidian
        // blocks around the 2x3 opening; on natural ground the h=-1 row overwrites the floor
        // blocks.
        for (int w = -1; w <= 2; w++) {
            for (int h = -1; h <= 3; h++) {
                if (w == -1 || w == 2 || h == -1 || h == 3) {
                    mutable.setWithOffset(portalBasePos, w * direction.getStepX(), h, w * direction.getStepZ());
                    level.setBlock(mutable, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }

        for (int w = 0; w < 2; w++) {
            for (int h = 0; h < 3; h++) {
                // d takes only -1 and +1, so this clears the cells directly in front of and behind
                // each opening cell, not the opening itself.
                for (int d = -1; d <= 1; d += 2) {
                    mutable.setWithOffset(portalBasePos,
                            w * direction.getStepX() + d * clockWise.getStepX(), h,
                            w * direction.getStepZ() + d * clockWise.getStepZ());
                    if (!level.getBlockState(mutable).isAir()) {
                        level.setBlock(mutable, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }

        BlockState portalState = ModBlocks.UNDERWORLD_PORTAL.get().defaultBlockState()
                .setValue(UnderworldPortalBlock.AXIS, axis)
                .setValue(UnderworldPortalBlock.VARIANT, variant);

        for (int w = 0; w < 2; w++) {
            for (int h = 0; h < 3; h++) {
                mutable.setWithOffset(portalBasePos, w * direction.getStepX(), h, w * direction.getStepZ());
                // The flags leave out neighbour and shape updates, so the half-filled portal is
                // not re-checked by the block's updateShape or neighborChanged while it is being
                // filled.
                level.setBlock(mutable, portalState, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
            }
        }

        // The base is the lower portal block at w=0 and h=0.
        return portalBasePos;
    }

    /**
     * Only the portal plane is checked, not the blocks in front or behind: the h=-1 row over w
     * -1..2 must be solid-render and not lava or fire, and rows 0..3 over the same width must be
     * replaceable with no fluid, which means a 4 by 4 empty area on a 4-wide solid floor.
     */
    private static boolean canHostPortal(ServerLevel level, BlockPos origin, Direction direction) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int w = -1; w <= 2; w++) {
            for (int h = -1; h <= 3; h++) {
                mutable.setWithOffset(origin, w * direction.getStepX(), h, w * direction.getStepZ());
                if (h == -1) {
                    BlockState floorState = level.getBlockState(mutable);
                    if (!floorState.isSolidRender() || floorState.is(Blocks.LAVA) || floorState.is(Blocks.FIRE)) {
                        return false;
                    }
                } else {
                    BlockState airState = level.getBlockState(mutable);
                    if (!airState.canBeReplaced() || !airState.getFluidState().isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The Y search range is -64..350 in the underworld and 15..115 in the nether; any other
     * dimension uses -64..200.
     */
    private static int getSearchMinY(ResourceKey<Level> dim) {
        if (dim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) return -64;
        if (dim.equals(Level.NETHER)) return 15;
        return -64;
    }

    private static int getSearchMaxY(ResourceKey<Level> dim) {
        if (dim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) return 350;
        if (dim.equals(Level.NETHER)) return 115;
        return 200;
    }

    /**
     * If no ground is found, the heights used are 160 in the underworld, 64 in the nether and 70
     * elsewhere.
     */
    private static int getFallbackY(ResourceKey<Level> dim) {
        if (dim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) return 160;
        if (dim.equals(Level.NETHER)) return 64;
        return 70;
    }
}
