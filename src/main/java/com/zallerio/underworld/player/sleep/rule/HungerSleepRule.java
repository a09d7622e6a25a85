/*
 * Wakes a sleeping player whose food level is zero or below, with its own wake message. As a
 * DURING_SLEEP rule it runs on each player update while sleeping, so food dropping from 1 to 0
 * ends sleep at the next check.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;

import net.minecraft.network.chat.Component;

public class HungerSleepRule

        implements SleepRule {

    @Override
    public SleepRuleType type(){

        return SleepRuleType.DURING_SLEEP;

    }

    @Override
    public SleepResult check(SleepContext context){

        int food=
                context.getPlayer()
                        .getFoodData()
                        .getFoodLevel();

        if(food<=0){

            return SleepResult.fail(
                    Component.translatable(
                            "message.underworld.sleep.too_hungry_wake"
                    )
            );

        }

        return SleepResult.success();

    }

}
