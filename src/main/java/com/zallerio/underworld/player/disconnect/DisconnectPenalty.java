/*
 * Gives a player one minute (1200 ticks) of Weakness I, the same effect DisconnectManager applies,
 * but sends no title.
 */
package com.zallerio.underworld.player.disconnect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class DisconnectPenalty {

    private static final boolean DEBUG = false;
    private static final String DEBUG_PREFIX = "[Underworld Disconnect Penalty] ";

    private static final int WEAKNESS_DURATION = 20 * 60;

    public static void apply(ServerPlayer player) {

        player.addEffect(
            new MobEffectInstance(
                MobEffects.WEAKNESS,
                WEAKNESS_DURATION,
                0
            )
        );

        debug("apply weakness=" + player.getName().getString());
    }

    /**
     * Discards its argument, so debug calls do nothing.
     */
    private static void debug(String msg) {}
}
