/*
 * Cancels any crafting still in progress for a server player when that player logs out; players
 * who are not crafting are left alone.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.crafting.CraftingManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerLogoutHandler {
    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event){
        if (event.getEntity() instanceof ServerPlayer player) {
            if (CraftingManager.isCrafting(player))CraftingManager.cancelCrafting(player);
        }
    }
}
