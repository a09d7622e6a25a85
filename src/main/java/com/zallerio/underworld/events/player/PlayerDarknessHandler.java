/*
 * Forwards server-side player events to DarknessFearTracker. It ticks the tracker for each server
 * player after every player tick and blocks removal of the Darkness effect while the tracker
 * reports the player afflicted. It clears the player's tracked state on logout and on respawn. The
 * ServerPlayer checks skip client-side player instances.
 */
package com.zallerio.underworld.events.player;

import com.zallerio.underworld.player.darkness.DarknessFearTracker;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class PlayerDarknessHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DarknessFearTracker.tick(player);
        }
    }

    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (event.getEffect().is(MobEffects.DARKNESS)) {
                if (DarknessFearTracker.isPlayerAfflicted(player.getUUID())) {
                    // Cancelling keeps Darkness on the player, so no removal can lift it while the
                    // tracker still counts the player as afflicted.
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DarknessFearTracker.clearPlayer(player.getUUID());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DarknessFearTracker.clearPlayer(player.getUUID());
        }
    }
}
