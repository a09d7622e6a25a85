/*
 * Forwards each server player's death to PlayerLifecycleManager.onDeath and ignores the deaths of
 * all other living entities.
 */
package com.zallerio.underworld.events.player;

import com.zallerio.underworld.player.lifecycle.PlayerLifecycleManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class PlayerDeathHandler {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PlayerLifecycleManager.onDeath(player);
        }
    }

}
