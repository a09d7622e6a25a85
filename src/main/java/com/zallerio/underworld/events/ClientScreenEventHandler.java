/*
 * Client-only handler, registered by EventBusSubscriber for the client dist. It resets the
 * restriction stored in ClientCraftingData whenever any screen closes.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.client.ClientCraftingData;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ClientScreenEventHandler {
    /**
     * 客户端监听屏幕关闭事件。
     * 任意界面被关闭时触发，用于清理客户端的合成限制标记。
     */
    @SubscribeEvent
    public static void onScreenClosed(ScreenEvent.Closing event) {
        ClientCraftingData.clearRestriction();
    }
}
