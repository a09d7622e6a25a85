/*
 * Blocks getting into bed when the player's food level is zero or below, returning the too-hungry
 * message; a level of 1 or more passes. A separate during-sleep rule applies the same threshold to
 * sleepers.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;

import net.minecraft.network.chat.Component;

public class HungerBeforeSleepRule

        implements SleepRule {

    @Override
    public SleepRuleType type(){

        return SleepRuleType.BEFORE_SLEEP;

    }

    @Override
    public SleepResult check(SleepContext context){

        int foodLevel = context.getPlayer().getFoodData().getFoodLevel();

        if(foodLevel<=0){

            return SleepResult.fail(
                    Component.translatable(
                            "message.underworld.sleep.too_hungry"
                    )
            );

        }

        return SleepResult.success();

    }

}
