/*
 * Each playerTick call heals every living, injured online player by 1 health once a per-player
 * timer in PlayerRuntimeData reaches the regeneration interval. init and tick do nothing.
 */
package com.zallerio.underworld.player.health;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.core.UnderworldSystem;
import com.zallerio.underworld.core.runtime.PlayerRuntimeData;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class HealthRegenerationSystem implements UnderworldSystem {

    private static final boolean DEBUG = false;

    @Override
    public void init() {
    }

    @Override
    public void tick(ServerLevel level) {
    }

    @Override
    public void playerTick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            tickPlayer(player);
        }
    }

    private void tickPlayer(ServerPlayer player) {
        if (player.isDeadOrDying()) {
            return;
        }

        PlayerRuntimeData data = SystemManager.getRuntimeManager().getPlayerData(player);

        if (player.getHealth() >= player.getMaxHealth()) {
            // Resetting at full health makes a later injury wait a full interval before the first
            // heal.
            data.resetHealthRegeneration();
            return;
        }

        int interval = HealthRegenerationCalculator.getRegenerationInterval(player);

        data.tickHealthRegeneration();

        // The interval is recomputed on every call, so a change takes effect against the timer
        // already accumulated. For example, a timer at 700 heals at once if the interval drops
        // from 1200 to 600.
        if (data.getHealthRegenerationTimer() >= interval) {
            player.heal(1.0F);

            data.resetHealthRegeneration();
        }
    }
}
