/*
 * Holds one ServerLevel per thread; callers set it, read it with getCurrentLevel, then clear it so
 * the thread keeps no stale level.
 */
package com.zallerio.underworld.monster.spawn.cap;

import net.minecraft.server.level.ServerLevel;

import org.jspecify.annotations.Nullable;

public final class MobCapContext {
    private static final ThreadLocal<ServerLevel> CURRENT_LEVEL = new ThreadLocal<>();

    private MobCapContext() {
    }

    public static void setCurrentLevel(ServerLevel level) {
        CURRENT_LEVEL.set(level);
    }

    /**
     * Null on a thread that never set a level or has already cleared it.
     */
    public static @Nullable ServerLevel getCurrentLevel() {
        return CURRENT_LEVEL.get();
    }

    public static void clear() {
        CURRENT_LEVEL.remove();
    }
}
