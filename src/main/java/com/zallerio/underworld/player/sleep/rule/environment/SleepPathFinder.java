/*
 * Breadth-first search over positions a two-block-tall mob could stand in, answering whether one
 * start can reach any position in a target set. Each step asks getMobMoves for neighbours, all of
 * which must pass SleepBlockValidator.canStand, and a visited set keeps a position from being
 * queued twice. After a fixed number of dequeued nodes the search stops and reports no path.
 */
package com.zallerio.underworld.player.sleep.rule.environment;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/*
Mob 尺寸路径系统

功能：

- Mob BFS
- 站立判定


最大节点限制。
 */

public class SleepPathFinder {

    private static final boolean DEBUG =

            false;

    private static final String DEBUG_PREFIX =

            "[Underworld Sleep Path] ";

    /**
     * Cap on dequeued nodes per search; a connected area larger than this is treated as having no
     * path to the bed.
     */
    private static final int MAX_SEARCH_NODES =

            10000;

    public static boolean canReachBed(
            ServerLevel level,
            BlockPos start,
            Set<BlockPos> targets
    ){

        // A start that fails canStand is rejected before any search.
        if(
                !SleepBlockValidator.canStand(
                        level,
                        start
                )
        ){

            debug(
                            "invalid start="
                                    +
                                    start
                    );

            return false;

        }

        Queue<BlockPos> queue =

                new ArrayDeque<>();

        Set<BlockPos> visited =

                new HashSet<>();

        queue.add(
                start
        );

        // Positions are marked visited when queued, not when polled, so each enters the queue at
        // most once.
        visited.add(
                start
        );

        int checked=0;

        while(!queue.isEmpty()){

            BlockPos current =

                    queue.poll();

            checked++;

            // The target test runs before the limit test, so the node that crosses the limit is
            // still accepted if it is a target; e.g. the 10,001st node polled is checked, then the
            // search stops.
            if(
                    targets.contains(
                            current
                    )
            ){

                debug(

                                "REACH TARGET="
                                        +
                                        current
                                        +
                                        " nodes="
                                        +
                                        checked

                        );

                return true;

            }

            if(
                    checked >
                            MAX_SEARCH_NODES
            ){

                debug(
                                "ABORT nodes="
                                        +
                                        checked
                        );

                return false;

            }

            for(BlockPos next : getMobMoves(level,current)){

                if(
                        visited.contains(
                                next
                        )
                ){

                    continue;

                }

                visited.add(
                        next
                );

                queue.add(
                        next
                );

            }

        }

        debug(

                        "FAILED start="
                                +
                                start
                                +
                                " nodes="
                                +
                                checked

                );

        return false;

    }

    /*
    Mob 移动逻辑
     */

    private static Set<BlockPos> getMobMoves(
            ServerLevel level,
            BlockPos pos
    ){

        // Neighbours are the four horizontal positions at the same height, one block straight up,
        // one straight down, and a drop of up to two blocks; the set merges duplicates, e.g. when
        // the one-block drop equals the straight-down move.
        Set<BlockPos> result =

                new HashSet<>();

        addMove(
                level,
                result,
                pos,
                1,
                0,
                0
        );

        addMove(
                level,
                result,
                pos,
                -1,
                0,
                0
        );

        addMove(
                level,
                result,
                pos,
                0,
                0,
                1
        );

        addMove(
                level,
                result,
                pos,
                0,
                0,
                -1
        );

        addMove(
                level,
                result,
                pos,
                0,
                1,
                0
        );

        addMove(
                level,
                result,
                pos,
                0,
                -1,
                0
        );

        addDownMove(
                level,
                result,
                pos
        );

        return result;

    }

    private static void addDownMove(
            ServerLevel level,
            Set<BlockPos> result,
            BlockPos pos
    ){

        // Tries one block down, then two, and adds only the first standable one; e.g. from Y 70,
        // if 69 fails and 68 passes, 68 is added, and this method never generates a drop of three
        // or more.
        for(int i=1;i<=2;i++){

            BlockPos target =

                    pos.below(i);

            if(
                    canMobStand(
                            level,
                            target
                    )
            ){

                result.add(
                        target
                );

                return;

            }

        }

    }

    private static void addMove(
            ServerLevel level,
            Set<BlockPos> result,
            BlockPos from,
            int dx,
            int dy,
            int dz
    ){

        BlockPos target =

                from.offset(
                        dx,
                        dy,
                        dz
                );

        // A generated move is kept only if canStand passes at the destination.
        if(
                canMobStand(
                        level,
                        target
                )
        ){

            result.add(
                    target
            );

        }

    }

    /*
    Mob 可站立判定
     */

    private static boolean canMobStand(
            ServerLevel level,
            BlockPos pos
    ){

        // Delegates to the shared validator, so a change to canStand changes both attack-node
        // selection and pathing.
        return SleepBlockValidator
                .canStand(
                        level,
                        pos
                );

    }

    private static void debug(
            String msg
    ){

    }

}
