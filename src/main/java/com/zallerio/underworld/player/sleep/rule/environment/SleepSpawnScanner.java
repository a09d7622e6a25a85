/*
 * Collects foot positions near a bed where a mob could spawn by these tests, for the analyzer to
 * search paths from. It scans a 15 by 15 column area over eleven Y layers and drops columns close
 * to the bed and spots on or beside bed blocks. A spot is kept only when the ground has a sturdy
 * top, the feet and head blocks have no collision, and block light at the feet is below 8. Results
 * keep scan order: X ascending, then Z ascending, then Y from top to bottom.
 */
package com.zallerio.underworld.player.sleep.rule.environment;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SleepSpawnScanner {

    private static final boolean DEBUG =

            false;

    private static final String DEBUG_PREFIX =

            "[Underworld Sleep Spawn Scanner] ";

    /**
     * Columns within this many blocks of the bed on both X and Z are skipped, a 5 by 5 area for 2.
     */
    private static final int BED_SAFE_RADIUS =
            2;

    /**
     * Radius 7 gives X and Z offsets from -7 to 7, 15 per axis.
     */
    private static final int SCAN_RADIUS
            = 7;

    /**
     * Ground Y runs from bed Y + 6 down to bed Y - 4 inclusive, eleven layers; e.g. for a bed at Y
     * 64, ground Y 70 to 60, so feet Y 71 to 61.
     */
    private static final int HEIGHT_ABOVE
            = 6;

    private static final int HEIGHT_BELOW
            = 4;

    public static Set<BlockPos> findSpawnNodes(
            ServerLevel level,
            BlockPos bedPos
    ){

        // LinkedHashSet keeps insertion order, though the analyzer re-sorts by distance.
        Set<BlockPos> result =

                new LinkedHashSet<>();

        Set<BlockPos> bedTargets =

                SleepBedScanner.findBeds(
                        level,
                        bedPos
                );

        int startY =

                bedPos.getY()
                        +
                        HEIGHT_ABOVE;

        int endY =

                bedPos.getY()
                        -
                        HEIGHT_BELOW;

        for(
                int x=-SCAN_RADIUS;
                x<=SCAN_RADIUS;
                x++
        ){

            for(
                    int z=-SCAN_RADIUS;
                    z<=SCAN_RADIUS;
                    z++
            ){

                for(
                        int y=startY;
                        y>=endY;
                        y--
                ){

                    BlockPos ground =

                            new BlockPos(

                                    bedPos.getX()+x,

                                    y,

                                    bedPos.getZ()+z

                            );

                    // Example: the scan covers 225 columns, and removing the 25 in the safe zone
                    // leaves 200, so at most 2,200 ground positions are tested.
                    if(
                            isNearBedSafeZone(
                                    ground,
                                    bedPos
                            )
                    ){

                        continue;

                    }

                    // The stored position is the feet block one above the ground, which is what
                    // SleepPathFinder takes as a start.
                    BlockPos spawnFeet =

                            ground.above();

                    if(
                            isBedBlock(
                                    level,
                                    ground
                            )
                    ){

                        continue;

                    }

                    if(
                            isBedBlock(
                                    level,
                                    spawnFeet
                            )
                    ){

                        continue;

                    }

                    // Feet within one block on every axis of either bed half are also dropped.
                    if(
                            isNearBedTarget(
                                    spawnFeet,
                                    bedTargets
                            )
                    ){

                        continue;

                    }

                    if(
                            !isMobSpawnNode(
                                    level,
                                    ground
                            )
                    ){

                        continue;

                    }

                    result.add(
                            spawnFeet
                    );

                }

            }

        }

        debug(
                        "spawn nodes="
                                +
                                result.size()
                );

        return result;

    }

    private static boolean isNearBedSafeZone(
            BlockPos pos,
            BlockPos bedPos
    ){

        // Only X and Z distance to the given bed position are compared, so whole columns are
        // skipped whatever the Y.
        return Math.abs(
                pos.getX()-bedPos.getX()
        ) <= BED_SAFE_RADIUS
                &&

                Math.abs(
                        pos.getZ()-bedPos.getZ()
                ) <= BED_SAFE_RADIUS;

    }

    private static boolean isNearBedTarget(
            BlockPos pos,
            Set<BlockPos> beds
    ){

        for(BlockPos bed : beds){

            if(
                    Math.abs(
                            pos.getX()-bed.getX()
                    ) <= 1
                            &&
                            Math.abs(
                                    pos.getZ()-bed.getZ()
                            ) <= 1
                            &&
                            Math.abs(
                                    pos.getY()-bed.getY()
                            ) <= 1
            ){

                return true;

            }

        }

        return false;

    }

    private static boolean isBedBlock(
            ServerLevel level,
            BlockPos pos
    ){

        return level
                .getBlockState(
                        pos
                )
                .getBlock()
                instanceof BedBlock;

    }

    private static boolean isMobSpawnNode(
            ServerLevel level,
            BlockPos ground
    ){

        BlockState state =

                level.getBlockState(
                        ground
                );

        // Ground needs a sturdy top face; unlike SleepBlockValidator.canStand, there is no leaves
        // exception here.
        if(
                !state.isFaceSturdy(

                        level,

                        ground,

                        Direction.UP

                )
        ){

            return false;

        }

        BlockPos feet =

                ground.above();

        BlockPos head =

                ground.above(2);

        // Feet and head must both be free of collision, a two-block-tall opening.
        if(
                !isAirLike(
                        level,
                        feet
                )
        ){

            return false;

        }

        if(
                !isAirLike(
                        level,
                        head
                )
        ){

            return false;

        }

        // Only block light is read and sky light is ignored; e.g. a spot lit to 8 by a nearby
        // torch is rejected, while 7 is kept.
        int blockLight =

                level.getBrightness(

                        LightLayer.BLOCK,

                        feet

                );

        if(blockLight>=8){

            return false;

        }

        return true;

    }

    private static boolean isAirLike(
            ServerLevel level,
            BlockPos pos
    ){

        BlockState state =

                level.getBlockState(
                        pos
                );

        // Air is accepted directly; other blocks qualify when their collision shape is empty.
        if(state.isAir()){

            return true;

        }

        return state
                .getCollisionShape(
                        level,
                        pos
                )
                .isEmpty();

    }

    private static void debug(
            String msg
    ){

    }

}
