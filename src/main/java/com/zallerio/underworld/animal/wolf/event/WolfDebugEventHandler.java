package com.zallerio.underworld.animal.wolf.event;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 灵狼调试事件处理器。
 */
public class WolfDebugEventHandler {

    /** 调试模式开关。 */
    public static final boolean DEBUG = false;

    /** 一天的 Tick 数: 24000 */
    private static final long DAY_TICK = 24000L;

    @SubscribeEvent
    public static void onWolfDebugInteract(PlayerInteractEvent.EntityInteract event) {
    }
}
