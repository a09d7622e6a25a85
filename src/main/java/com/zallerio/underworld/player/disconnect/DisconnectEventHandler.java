/*
 * Turns login and logout events into disconnect records and penalties through DisconnectManager.
 */
package com.zallerio.underworld.player.disconnect;

import com.zallerio.underworld.player.sleep.SleepManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class DisconnectEventHandler {

    private static final boolean DEBUG = false;
    private static final String DEBUG_PREFIX = "[Underworld Disconnect Event] ";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {

        // Events for non-server players are ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        debug("player login=" + player.getName().getString());

        DisconnectManager.onLogin(player);
    }

    // Runs before PlayerLifecycleHandler drops the player's runtime data, which the sleep check reads.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Checks run in order and the first match wins: shutdown, death screen, marked sleep quit,
        // still sleeping, and only otherwise an unsafe PLAYER_QUIT that earns a penalty at the
        // next login.
        if (DisconnectServerState.isStopping()) {
            DisconnectManager.recordDisconnect(player, DisconnectReason.SERVER_STOP);
            debug("server stop=" + player.getName().getString());
            return;
        }

        if (player.isDeadOrDying()){

            DisconnectManager.recordDisconnect(player, DisconnectReason.DEATH_SCREEN_QUIT);

            debug("death quit=" + player.getName().getString());

            return;
        }

                if (DisconnectManager.isNormalSleepQuit(player)) {

            DisconnectManager.recordDisconnect(player, DisconnectReason.NORMAL_SLEEP_QUIT);

            // Clearing the mark keeps it from making a later, unrelated logout count as safe.
            DisconnectManager.clearNormalSleepQuit(player);

            debug("marked sleep quit=" + player.getName().getString());

            return;
        }

        // fallback：未标记但仍处于睡眠状态
        if (SleepManager.isSleeping(player)) {

            // Covers a player still asleep whose quit was never marked.
            DisconnectManager.recordDisconnect(player, DisconnectReason.NORMAL_SLEEP_QUIT);

            debug("sleep state quit=" + player.getName().getString());

            return;
        }

        // The unsafe status makes onLogin apply Weakness and a title next time.
        DisconnectManager.recordDisconnect(player, DisconnectReason.PLAYER_QUIT);
        debug("unsafe quit=" + player.getName().getString());
    }

    private static void debug(String message) {}
}
