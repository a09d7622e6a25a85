/*
 * Holds an ordered list of systems and relays level ticks and server-wide player ticks to each one
 * in registration order. init must run before any tick: it empties the list, creates new
 * runtime-data and player-attribute objects, then registers five systems. Until init has run, both
 * getters return null.
 */
package com.zallerio.underworld.core;

import com.zallerio.underworld.core.runtime.EntityRuntimeManager;
import com.zallerio.underworld.player.attribute.PlayerAttributeSystem;
import com.zallerio.underworld.player.health.HealthRegenerationSystem;
import com.zallerio.underworld.player.metabolism.MetabolismStatusSystem;
import com.zallerio.underworld.player.metabolism.MetabolismSystem;
import com.zallerio.underworld.player.sleep.SleepStateSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class SystemManager {
    private static final List<UnderworldSystem> SYSTEMS = new ArrayList<>();

    private static PlayerAttributeSystem playerAttributeSystem;
    private static EntityRuntimeManager runtimeManager;

    private SystemManager() {
    }

    /**
     * The system's init runs as soon as it is registered, so it is set up before its first tick.
     */
    public static void register(UnderworldSystem system) {
        SYSTEMS.add(system);
        system.init();
    }

    public static void tick(ServerLevel level) {
        for (UnderworldSystem system : SYSTEMS) {
            system.tick(level);
        }
    }

    public static void playerTick(MinecraftServer server) {
        for (UnderworldSystem system : SYSTEMS) {
            system.playerTick(server);
        }
    }

    public static void init() {
        // Clearing first means a repeated init replaces the systems instead of registering them
        // twice.
        SYSTEMS.clear();
        runtimeManager = new EntityRuntimeManager();
        playerAttributeSystem = new PlayerAttributeSystem();

        // Registration order is tick order, so attributes run before metabolism, regeneration and
        // sleep within each tick.
        register(playerAttributeSystem);
        register(new MetabolismSystem());
        register(new MetabolismStatusSystem());
        register(new HealthRegenerationSystem());
        register(new SleepStateSystem());
    }

    public static PlayerAttributeSystem getPlayerAttributeSystem() {
        return playerAttributeSystem;
    }

    public static EntityRuntimeManager getRuntimeManager() {
        return runtimeManager;
    }
}
