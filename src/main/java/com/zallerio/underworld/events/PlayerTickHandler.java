/*
 * Runs after each server player tick to re-apply security rules, periodically swap forbidden
 * vanilla items out of the inventory, and keep a crafting process valid. A process stays valid
 * only while the player's open menu is the process menu and, if it has a crafting position, the
 * block there is still a tiered crafting table; otherwise it is cancelled, else it is ticked.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.crafting.CraftingManager;
import com.zallerio.underworld.crafting.CraftingProcess;
import com.zallerio.underworld.crafting.station.TieredCraftingTableBlock;
import com.zallerio.underworld.process.PlayerProcessOwner;
import com.zallerio.underworld.server.UWPlayerSecurityHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class PlayerTickHandler {

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event){
        if(event.getEntity() instanceof ServerPlayer player){
            // At 20 ticks per second this runs every 3 seconds, including at tickCount 0.
            if (player.tickCount % 60 == 0) {
                UWPlayerSecurityHandler.enforcePlayerSecurity(player);
            }
            // 每10秒尝试替换一次背包中被禁止的原版物品（防止漏网之鱼）
            if (player.tickCount % 200 == 0) {
                VanillaReplacementManager.replacePlayerInventory(player);
            }
            
            CraftingProcess process = CraftingManager.getProcess(new PlayerProcessOwner(player));
            // Starts true so that a player with no process still reaches CraftingManager.tick.
            boolean matchingState = true;
            if (process != null) {
                if (player.containerMenu != process.getMenu()) {
                    matchingState = false;
                }else if (process.getCraftingPos() != null) {
                    matchingState = player.level().getBlockState(process.getCraftingPos()).getBlock() instanceof TieredCraftingTableBlock;
                }
            }

            if (!matchingState) {
                CraftingManager.cancelCrafting(player);
            }else {
                CraftingManager.tick(player);
            }
        }
    }

}
