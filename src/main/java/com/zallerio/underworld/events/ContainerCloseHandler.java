/*
 * Server-side listener that ends a player's crafting in progress whenever they close any
 * container. Players who are not crafting are left untouched.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.crafting.CraftingManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

/**
 * 容器关闭事件处理器。
 * 当玩家关闭任意打开的容器界面时触发：如果玩家正在进行合成且为服务端玩家，取消合成以释放状态。
 */
public class ContainerCloseHandler {
    @SubscribeEvent
    public static void close(PlayerContainerEvent.Close event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (CraftingManager.isCrafting(player)) {
                CraftingManager.cancelCrafting(player);
            }
        }
    }

}
