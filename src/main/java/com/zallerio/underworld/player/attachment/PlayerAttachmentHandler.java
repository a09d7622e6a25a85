/*
 * When a server-side player logs in, makes sure that player's attachment exists and then has
 * WolfRegistryManager reconcile the player's wolves against it.
 */
package com.zallerio.underworld.player.attachment;

import com.zallerio.underworld.animal.wolf.util.WolfRegistryManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * 玩家附件事件处理器
 *
 * <p>负责在服务端玩家登录后对附灵狼进行统一校验。</p>
 */
public class PlayerAttachmentHandler {

    private static final boolean DEBUG = false;


    /**
     * 玩家登录事件处理
     *
     * <p>当玩家进入服务端世界时，
     * 交由狼契约系统整理该玩家的附灵狼。</p>
     *
     * @param event 玩家登录事件
     */
    @SubscribeEvent
    public static void onPlayerJoin(
            PlayerEvent.PlayerLoggedInEvent event
    ) {
        // 仅服务端处理
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            // The wolf reconciliation takes a ServerPlayer, so an entity of any other type ends
            // the handler here.
            return;
        }

        // 获取玩家底层数据
        player.getData(ModAttachments.PLAYER_DATA);

        // 交由狼契约系统统一整理/回收
        WolfRegistryManager.reconcilePlayerWolves(player);
    }
}
