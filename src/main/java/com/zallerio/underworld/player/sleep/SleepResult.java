/*
 * Immutable outcome of a sleep check: success carries a null message, failure carries the message
 * to show.
 */
package com.zallerio.underworld.player.sleep;

import net.minecraft.network.chat.Component;

public record SleepResult (boolean allowed, Component message) {

    public static SleepResult success(){

        return new SleepResult(true,null);

    }

    public static SleepResult fail(Component message){

        return new SleepResult(false,message);

    }
}
