/*
 * Refuses bed entry when SleepEnvironmentAnalyzer judges the bed area unsafe, that is, open to the
 * sky or reachable on foot from a dark spawn spot nearby.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;
import com.zallerio.underworld.player.sleep.rule.environment.SleepEnvironmentAnalyzer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class UnsafeEnvironmentSleepRule implements SleepRule {

    @Override
    public SleepRuleType type(){

        return SleepRuleType.BEFORE_SLEEP;

    }

    @Override
    public SleepResult check(SleepContext context){

        ServerPlayer player =
                context.getPlayer();

        // Outside a server level no analysis is run, so the rule passes instead of blocking sleep.
        if(
                !(player.level()
                        instanceof ServerLevel level)
        ){

            return SleepResult.success();

        }

        // Uses the context's bed position, which checkBeforeSleep takes from its caller.
        boolean safe =

                SleepEnvironmentAnalyzer.isSafe(
                        level,
                        context.getBedPos()
                );

        if(!safe){

            return SleepResult.fail(

                    Component.translatable(

                            "message.underworld.sleep.unsafe_environment"

                    )

            );

        }

        return SleepResult.success();

    }

}
