/*
 * Computes the ticks between healing steps as a fixed 1200-tick base scaled by a freshly built
 * HealthRecoveryContext.
 */
package com.zallerio.underworld.player.health;

import net.minecraft.world.entity.player.Player;

public final class HealthRegenerationCalculator {

    private HealthRegenerationCalculator() {
    }

    // 基础恢复间隔，60 秒（20 TPS * 60 秒）。
    public static int getBaseInterval(Player player) {
        return 1200;
    }

    public static int getRegenerationInterval(Player player) {
        // A new context is built on each call, so the modifiers reflect the player's current
        // state.
        HealthRecoveryContext context = new HealthRecoveryContext(player);

        return context.apply(getBaseInterval(player));
    }
}
