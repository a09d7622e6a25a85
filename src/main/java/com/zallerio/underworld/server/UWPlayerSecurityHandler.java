package com.zallerio.underworld.server;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

import org.slf4j.Logger;

/**
 * 玩家安全检查：no creative mode, and no flight, invulnerability or instant build outside
 * spectator mode. Runs at login and every 60 player ticks.
 */
public final class UWPlayerSecurityHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private UWPlayerSecurityHandler() {
    }

    public static void enforcePlayerSecurity(ServerPlayer player) {
        if (player.gameMode() == GameType.CREATIVE) {
            player.setGameMode(GameType.SURVIVAL);
            LOGGER.warn("[Underworld] Creative mode removed from {}", player.getPlainTextName());
        }

        // Spectators legitimately fly and cannot be hurt.
        if (player.isSpectator()) {
            return;
        }

        Abilities abilities = player.getAbilities();
        if (abilities.mayfly || abilities.flying || abilities.invulnerable || abilities.instabuild) {
            abilities.mayfly = false;
            abilities.flying = false;
            abilities.invulnerable = false;
            abilities.instabuild = false;
            player.onUpdateAbilities();
            LOGGER.warn("[Underworld] Abilities reset for {}", player.getPlainTextName());
        }
    }
}
