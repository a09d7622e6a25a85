/*
 * Refuses bed entry while WorldEventManager reports a blood moon, reusing the game's not-safe bed
 * message. As a BEFORE_SLEEP rule it is never checked for players already asleep.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;
import com.zallerio.underworld.world.event.WorldEventManager;

import net.minecraft.network.chat.Component;

public class BloodMoonSleepRule

        implements SleepRule {

    @Override
    public SleepRuleType type(){

        return SleepRuleType.BEFORE_SLEEP;

    }

    @Override
    public SleepResult check(SleepContext context){

        if(WorldEventManager.isBloodMoon()){

            return SleepResult.fail(
                    Component.translatable(
                            "block.minecraft.bed.not_safe"
                    )
            );

        }

        return SleepResult.success();

    }

}
