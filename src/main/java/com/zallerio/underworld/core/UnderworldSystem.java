package com.zallerio.underworld.core;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/**
 * Hooks driven by SystemManager; all three default to no-ops, so an implementer overrides only the
 * ones it needs.
 */
public interface UnderworldSystem {
    default void init() {
    }

    default void tick(ServerLevel level) {
    }

    default void playerTick(MinecraftServer server) {
    }
}
