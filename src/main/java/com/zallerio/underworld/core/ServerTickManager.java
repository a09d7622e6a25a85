/*
 * Counts ticks and forwards each level tick and each server-wide player tick to SystemManager,
 * which passes them on to the registered systems.
 */
package com.zallerio.underworld.core;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class ServerTickManager {
    private static long serverTick = 0;

    private ServerTickManager() {
    }

    public static void tick(ServerLevel level) {
        serverTick++;
        SystemManager.tick(level);
    }

    public static void playerTick(MinecraftServer server) {
        SystemManager.playerTick(server);
    }

    public static long getServerTick() {
        return serverTick;
    }
}
