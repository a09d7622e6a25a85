/*
 * Judges whether sleeping at a bed is safe in two stages. If any of the nine columns around and
 * including the bed has only air or leaves above bed level, it is unsafe. Otherwise it takes the
 * bed halves, the standable spots beside them as targets, and candidate spawn spots from
 * SleepSpawnScanner. It then runs SleepPathFinder from each spawn spot, and any spawn that reaches
 * a target makes the bed unsafe. It returns true only when no spawn spot reaches the bed.
 */
package com.zallerio.underworld.player.sleep.rule.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SleepEnvironmentAnalyzer {

    private static final boolean DEBUG =

            false;

    private static final String DEBUG_PREFIX =

            "[Underworld Sleep Analyzer] ";

    /**
     * Half-width of the square of columns tested for sky; 1 gives a 3 by 3 area centred on the bed
     * block.
     */
    private static final int SKY_CHECK_RADIUS =
            1;

    /**
     * The sky scan starts this many blocks above the bed, so the bed block itself is never tested.
     */
    private static final int SKY_CHECK_START_OFFSET =
            1;

    public static boolean isSafe(
            ServerLevel level,
            BlockPos bedPos
    ){

        debug(
                        "========== Sleep Analyzer V18.4 =========="
                );

        // Sky exposure alone decides the result, so the scans below run only for covered beds.
        if(
                isBedAreaSkyExposed(
                        level,
                        bedPos
                )
        ){

            debug(
                            "UNSAFE sky exposed="
                                    +
                                    bedPos
                    );

            return false;

        }

        Set<BlockPos> bedTargets =

                SleepBedScanner.findBeds(
                        level,
                        bedPos
                );

        debug(
                        "bed targets="
                                +
                                bedTargets.size()
                );

        Set<BlockPos> attackNodes =

                SleepBedScanner.findAttackNodes(
                        level,
                        bedTargets
                );

        debug(
                        "attack nodes="
                                +
                                attackNodes.size()
                );

        // Spawn nodes are foot positions, each searched independently with its own node limit.
        Set<BlockPos> rawSpawnNodes =

                SleepSpawnScanner.findSpawnNodes(
                        level,
                        bedPos
                );

        List<BlockPos> spawnNodes =

                new ArrayList<>(
                        rawSpawnNodes
                );

        // Sorting by Manhattan distance to the bed only changes which spawn is searched first;
        // since any one reachable spawn returns false, the verdict is the same in any order.
        spawnNodes.sort(

                (a,b)->

                        Integer.compare(

                                a.distManhattan(
                                        bedPos
                                ),

                                b.distManhattan(
                                        bedPos
                                )

                        )

        );

        debug(
                        "spawn nodes="
                                +
                                spawnNodes.size()
                );

        // An empty spawn list, or an empty attack-node set that no search can hit, leaves the bed
        // safe.
        for(BlockPos spawn : spawnNodes){

            boolean reachable =

                    SleepPathFinder.canReachBed(

                            level,

                            spawn,

                            attackNodes

                    );

            if(reachable){

                debug(
                                "UNSAFE reachable="
                                        +
                                        spawn
                        );

                return false;

            }

        }

        debug(
                        "SAFE"
                );

        return true;

    }

    /*
    判断床周围是否直接露天
    允许被树遮挡
     */

    private static boolean isBedAreaSkyExposed(
            ServerLevel level,
            BlockPos bedPos
    ){

        int maxHeight =

                level.getHeight();

        // One open column among the nine is enough to report exposure.
        for(
                int x=-SKY_CHECK_RADIUS;
                x<=SKY_CHECK_RADIUS;
                x++
        ){

            for(
                    int z=-SKY_CHECK_RADIUS;
                    z<=SKY_CHECK_RADIUS;
                    z++
            ){

                if(
                        isColumnSkyOpen(
                                level,
                                bedPos,
                                x,
                                z,
                                maxHeight
                        )
                ){

                    return true;

                }

            }

        }

        return false;

    }

    private static boolean isColumnSkyOpen(
            ServerLevel level,
            BlockPos bedPos,
            int dx,
            int dz,
            int maxHeight
    ){

        BlockPos.MutableBlockPos pos =

                new BlockPos.MutableBlockPos();

        // Example: with the bed at Y 64 the column is read from Y 65 up to getHeight() exclusive,
        // and one non-air, non-leaves block anywhere in that range closes the column.
        for(
                int y=
                bedPos.getY()
                        +
                        SKY_CHECK_START_OFFSET;

                y<maxHeight;

                y++
        ){

            pos.set(
                    bedPos.getX()
                            +
                            dx,
                    y,
                    bedPos.getZ()
                            +
                            dz
            );

            BlockState state =

                    level.getBlockState(
                            pos
                    );

            if(state.isAir()){

                continue;

            }

            // Leaves do not close a column, so a bed covered only by leaves still counts as
            // exposed.
            if(
                    state.getBlock()
                            instanceof LeavesBlock
            ){

                continue;

            }

            return false;

        }

        return true;

    }

    private static void debug(
            String msg
    ){



    }

}
