package com.zallerio.underworld.events;

import com.zallerio.underworld.core.ServerTickManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Drives the registered systems: the player systems once per server tick, the level systems for
 * the overworld only (sleep is overworld-only, and the sleep managers cancel a request whenever
 * the ticked level has no sleepers).
 */
public class UnderworldSystemTickHandler {

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level && level.dimension() == Level.OVERWORLD) {
            ServerTickManager.tick(level);
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        ServerTickManager.playerTick(event.getServer());
    }
}
