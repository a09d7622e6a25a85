/*
 * Decides whether a block position can be passed through and whether a two-block-tall mob could
 * stand there, for the bed scanner and path finder. canStand applies canPass to the feet and head
 * blocks and then checks the ground below.
 */
package com.zallerio.underworld.player.sleep.rule.environment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SleepBlockValidator {

    private static final boolean DEBUG =

            false;

    private static final String DEBUG_PREFIX =

            "[Underworld Sleep Block] ";

    public static boolean canPass(
            ServerLevel level,
            BlockPos pos
    ){

        BlockState state =

                level.getBlockState(pos);

        // Doors, trapdoors and fence gates always block, whatever their open state, so an open
        // door never lets a path through.
        if(
                state.getBlock()
                        instanceof DoorBlock
        ){

            return false;

        }

        if(
                state.getBlock()
                        instanceof TrapDoorBlock
        ){

            return false;

        }

        if(
                state.getBlock()
                        instanceof FenceGateBlock
        ){

            return false;

        }

        // Anything else is passable only with an empty collision shape, such as air or tall grass;
        // a full block is not.
        return state
                .getCollisionShape(
                        level,
                        pos
                )
                .isEmpty();

    }

    public static boolean canStand(
            ServerLevel level,
            BlockPos pos
    ){

        // Feet and head must both be passable, giving two blocks of clearance.
        if(
                !canPass(
                        level,
                        pos
                )
        ){

            return false;

        }

        if(
                !canPass(
                        level,
                        pos.above()
                )
        ){

            return false;

        }

        BlockPos groundPos =

                pos.below();

        BlockState ground =

                level.getBlockState(
                        groundPos
                );

        // A sturdy upward face on the block below counts as ground, and leaves are accepted as
        // well, so tree canopies can carry paths.
        boolean sturdy =

                ground.isFaceSturdy(

                        level,

                        groundPos,

                        Direction.UP

                );

        boolean leaves =

                ground.getBlock()
                        instanceof
                        LeavesBlock;

        boolean result =

                sturdy
                        ||
                        leaves;

        return result;

    }

    private static void debug(
            String msg
    ){

    }

}
