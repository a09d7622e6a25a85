/*
 * Keeps one MonsterTargetData per mob id in a shared concurrent map and decides whether a mob
 * should stay on its remembered player. setTarget stamps the lock start at the current game time,
 * and keepTarget reports true for the next TARGET_LOCK_TIME ticks. clear and clearAll drop
 * entries.
 */
package com.zallerio.underworld.monster.controller;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

public final class MonsterTargetMemory {
    private static final Map<Integer, MonsterTargetData> MEMORY = new ConcurrentHashMap<>();
    /**
     * In ticks. A lock set at tick 1000 holds through tick 1199 and lapses at 1200.
     */
    public static final long TARGET_LOCK_TIME = 200L;

    private MonsterTargetMemory() {
    }

    /**
     * Creates an entry on first access, unlike getTarget and keepTarget, which only read.
     */
    public static MonsterTargetData get(Mob mob) {
        if (mob == null) {
            return null;
        }

        return MEMORY.computeIfAbsent(
                mob.getId(),
                k -> new MonsterTargetData()
        );
    }

    public static void setTarget(Mob mob, ServerPlayer player) {
        if (mob == null || player == null) {
            return;
        }
        if (!mob.isAlive() || mob.isRemoved()) {
            return;
        }

        MonsterTargetData data = get(mob);
        if (data == null) {
            return;
        }

        UUID uuid = player.getUUID();
        long now = mob.level().getGameTime();

        if (!uuid.equals(data.getTargetPlayer())) {
            data.setTargetPlayer(uuid);
        }
        // The lock restarts on every call, even for the same player, so repeated calls keep
        // extending it.
        data.setLockStartTick(now);
        data.setLastSeenTick(now);
    }

    public static UUID getTarget(Mob mob) {
        if (mob == null) {
            return null;
        }
        MonsterTargetData data = MEMORY.get(mob.getId());
        return data != null ? data.getTargetPlayer() : null;
    }

    public static boolean keepTarget(Mob mob) {
        if (mob == null || !mob.isAlive() || mob.isRemoved()) {
            return false;
        }

        MonsterTargetData data = MEMORY.get(mob.getId());
        if (data == null) {
            return false;
        }

        UUID targetUuid = data.getTargetPlayer();
        if (targetUuid == null) {
            return false;
        }

        long now = mob.level().getGameTime();
        return now - data.getLockStartTick() < TARGET_LOCK_TIME;
    }

    public static void clear(Mob mob) {
        if (mob != null) {
            MEMORY.remove(mob.getId());
        }
    }

    public static void clearAll() {
        MEMORY.clear();
    }
}
