/*
 * Holds the registered sleep rules and runs the rules of one phase against a context, returning
 * the first failure. init must run before any check; with an empty list every check succeeds.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public final class SleepRuleManager {

    private static final boolean DEBUG =

            false;

    private SleepRuleManager(){}

    /**
     * Shared mutable list; registration order is evaluation order, so the first failing rule's
     * message is the one reported.
     */
    private static final List<SleepRule> RULES =

            new ArrayList<>();

    public static void init(){

        // Clearing first keeps repeated init calls from registering each rule twice.
        RULES.clear();

        // Example: during a blood moon with food at 0, the blood moon message wins because that
        // rule is registered before the hunger rule.
        RULES.add(
                new BloodMoonSleepRule()
        );

        RULES.add(
                new HungerBeforeSleepRule()
        );

        RULES.add(
                new UnsafeEnvironmentSleepRule()
        );

        RULES.add(
                new HungerSleepRule()
        );

    }

    public static SleepResult checkBeforeSleep(
            ServerPlayer player,
            BlockPos bedPos
    ){

        SleepContext context =

                new SleepContext(
                        player,
                        bedPos,
                        false
                );

        for(SleepRule rule : RULES){

            if(
                    rule.type()
                            !=
                            SleepRuleType.BEFORE_SLEEP
            ){

                continue;

            }

            SleepResult result =

                    rule.check(context);

            if(!result.allowed()){

                return result;

            }

        }

        return SleepResult.success();

    }

    public static SleepResult checkDuringSleep(
            ServerPlayer player
    ){

        // This entry point takes no bed position, so the context's bed position is the player's
        // current block position; the third argument is true here and false in checkBeforeSleep.
        SleepContext context =

                new SleepContext(
                        player,
                        player.blockPosition(),
                        true
                );

        for(SleepRule rule : RULES){

            if(
                    rule.type()
                            !=
                            SleepRuleType.DURING_SLEEP
            ){

                continue;

            }

            SleepResult result =

                    rule.check(context);

            if(!result.allowed()){

                return result;

            }

        }

        return SleepResult.success();

    }

}
