/*
 * Handles server-side player login and logout for the mod's player systems. On login it enforces
 * security rules, sets up attribute state and then pushes player data to the client. On logout it
 * drops the attribute state and the runtime entry for that player.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.player.attribute.PlayerAttributeSystem;
import com.zallerio.underworld.player.sync.PlayerSyncManager;
import com.zallerio.underworld.server.UWPlayerSecurityHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerLifecycleHandler {

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            UWPlayerSecurityHandler.enforcePlayerSecurity(player);
            
            PlayerAttributeSystem attrSystem = SystemManager.getPlayerAttributeSystem();
            // The attribute system can be absent, so each use is null-checked and skipped rather
            // than failing.
            if (attrSystem != null) {
                attrSystem.initializePlayer(player);
            }
            PlayerSyncManager.syncPlayerData(player);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PlayerAttributeSystem attrSystem = SystemManager.getPlayerAttributeSystem();
            if (attrSystem != null) {
                attrSystem.removePlayer(player);
            }
            // The runtime entry is looked up and removed by the player's UUID, and skipped when no
            // runtime manager exists.
            if (SystemManager.getRuntimeManager() != null) {
                SystemManager.getRuntimeManager().remove(player.getUUID());
            }
        }
    }
}
