/*
 * Finds the blocks a bed occupies and the standable spots directly beside them, which
 * SleepEnvironmentAnalyzer uses as the targets a path search must reach. findBeds expands one
 * position into both bed halves when the partner is still a bed, and findAttackNodes turns those
 * halves into adjacent positions that pass SleepBlockValidator.canStand.
 */
package com.zallerio.underworld.player.sleep.rule.environment;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SleepBedScanner {

    private static final boolean DEBUG =

            false;

    private static final String DEBUG_PREFIX =

            "[Underworld Sleep Bed Scanner] ";

    /**
     * Attack nodes lie this many blocks from a bed half horizontally, so 1 means directly
     * adjacent.
     */
    private static final int ATTACK_DISTANCE =

            1;

    public static Set<BlockPos> findBeds(
            ServerLevel level,
            BlockPos bedPos
    ){

        Set<BlockPos> result =

                new HashSet<>();

        BlockState state =

                level.getBlockState(bedPos);

        // A non-bed position is still returned on its own, so callers always get at least one
        // target.
        if(
                !(state.getBlock()
                        instanceof BedBlock)
        ){

            debug(
                            "not bed="
                                    +
                                    bedPos
                    );

            result.add(
                    bedPos
            );

            return result;

        }

        result.add(
                bedPos
        );

        // getConnectedDirection gives the direction from this half to the other half of the bed.
        BlockPos other =

                bedPos.relative(

                        BedBlock.getConnectedDirection(
                                state
                        )

                );

        BlockState otherState =

                level.getBlockState(other);

        // The partner is added only if it is also a bed, so a lone half gives a one-element set.
        if(
                otherState.getBlock()
                        instanceof BedBlock
        ){

            result.add(
                    other
            );

        }

        debug(
                        "bed count="
                                +
                                result.size()
                );

        return result;

    }

    public static Set<BlockPos> findAttackNodes(
            ServerLevel level,
            Set<BlockPos> beds
    ){

        Set<BlockPos> result =

                new HashSet<>();

        // Each half contributes up to four horizontal neighbours at its own height, so a two-block
        // bed gives at most eight candidates, two of which are the halves themselves.
        for(BlockPos bed : beds){

            addAttackNode(
                    level,
                    result,
                    bed.north(ATTACK_DISTANCE)
            );

            addAttackNode(
                    level,
                    result,
                    bed.south(ATTACK_DISTANCE)
            );

            addAttackNode(
                    level,
                    result,
                    bed.east(ATTACK_DISTANCE)
            );

            addAttackNode(
                    level,
                    result,
                    bed.west(ATTACK_DISTANCE)
            );

        }

        debug(
                        "attack nodes="
                                +
                                result.size()
                );

        return result;

    }

    private static void addAttackNode(
            ServerLevel level,
            Set<BlockPos> result,
            BlockPos pos
    ){

        // Only positions that pass canStand become targets.
        if(
                SleepBlockValidator.canStand(
                        level,
                        pos
                )
        ){

            result.add(
                    pos
            );

        }

    }

    private static void debug(
            String msg
    ){

    }

}
