/*
 * Moves mobs toward target points and keeps per-mob navigation bookkeeping in a shared static map
 * keyed by entity id. moveTo records a destination, marks the mob as controlled and asks the
 * pluggable path provider for a path. If the provider returns none, it falls back to coordinate
 * navigation, and it ignores repeated calls with a nearby target inside the repath interval. tick,
 * called per mob, ends control when the mob comes within two blocks or checkStuck finds it has
 * stopped moving. releaseControl and forceStop end control early, and clearData and clearAll drop
 * entries.
 */
package com.zallerio.underworld.monster.controller;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.navigation.MonsterNavigationData;
import com.zallerio.underworld.monster.navigation.MonsterNavigationState;
import com.zallerio.underworld.monster.navigation.MonsterPathProvider;
import com.zallerio.underworld.monster.navigation.VanillaPathProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class MonsterNavigationController {
    /**
     * Turns on the info log at the end of moveTo; it is public and mutable, so it can be toggled
     * at runtime.
     */
    public static boolean DEBUG = false;
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * One entry per Mob.getId(). getData creates entries, and they stay until clearData, clearAll
     * or tick seeing the mob dead or removed.
     */
    private static final Map<Integer, MonsterNavigationData> NAVIGATION_DATA = new ConcurrentHashMap<>();
    /**
     * Game-time ticks; together with TARGET_CHANGE_DISTANCE it throttles moveTo.
     */
    private static final long MIN_REPATH_INTERVAL = 20L;
    private static final double TARGET_CHANGE_DISTANCE = 3.0;
    private static final double MOVE_SPEED = 1.0;
    /**
     * Starts non-null and setPathProvider ignores null, so a provider is always present.
     */
    private static MonsterPathProvider pathProvider = new VanillaPathProvider();

    private MonsterNavigationController() {
    }

    public static void setPathProvider(MonsterPathProvider provider) {
        if (provider != null) {
            pathProvider = provider;
        }
    }

    public static void moveTo(Mob mob, Vec3 target) {
        if (mob == null || mob.isRemoved() || !mob.isAlive()) {
            return;
        }
        if (target == null) {
            return;
        }

        MonsterNavigationData data = getData(mob);
        long currentTick = mob.level().getGameTime();

        Vec3 oldTarget = data.getDestination();
        if (oldTarget != null) {
            double targetDistance = oldTarget.distanceTo(target);
            long lastPathTick = data.getLastPathTick();
            // A call is skipped only when both conditions hold. For example, with the last path at
            // tick 100, a call at tick 110 whose target moved 2.5 blocks is ignored (10 < 20 and
            // 2.5 < 3). A 3-block shift, or the same shift at tick 120, repaths.
            if (targetDistance < TARGET_CHANGE_DISTANCE && currentTick - lastPathTick < MIN_REPATH_INTERVAL) {
                return;
            }
        }

        data.setDestination(target);
        data.setState(MonsterNavigationState.MOVING);
        // The tick is stamped whether or not the provider returns a path, so the fallback path
        // also counts toward the throttle.
        data.setLastPathTick(currentTick);
        data.setUMISControlled(true);

        Path path = pathProvider.createPath(mob, target);
        if (path != null) {
            mob.getNavigation().moveTo(path, MOVE_SPEED);
        } else {
            // A null path from the provider leaves path-finding to the mob's own navigation, aimed
            // at the raw coordinates.
            mob.getNavigation().moveTo(target.x, target.y, target.z, MOVE_SPEED);
        }

        if (DEBUG) {
            String dimension = mob.level().dimension().identifier().toString();
            Vec3 pos = mob.position();
            LOGGER.info("[UMIS Nav] [{}] {}(ID:{}) @ ({}, {}, {}) -> Target ({}, {}, {})",
                    dimension,
                    mob.getName().getString(),
                    mob.getId(),
                    String.format("%.1f", pos.x),
                    String.format("%.1f", pos.y),
                    String.format("%.1f", pos.z),
                    String.format("%.1f", target.x),
                    String.format("%.1f", target.y),
                    String.format("%.1f", target.z)
            );
        }
    }

    /**
     * Acts only on an existing entry that this controller currently controls. Unlike forceStop, it
     * does not stop the mob's navigation, so any path already running continues.
     */
    public static void releaseControl(Mob mob) {
        if (mob == null) {
            return;
        }
        MonsterNavigationData data = NAVIGATION_DATA.get(mob.getId());
        if (data != null && data.isUMISControlled()) {
            data.setDestination(null);
            data.setState(MonsterNavigationState.IDLE);
            data.setUMISControlled(false);
            data.resetStuckCounter();
        }
    }

    /**
     * Resets the entry whether or not it is controlled, creating one if absent. It then stops the
     * mob's navigation unless the mob is removed.
     */
    public static void forceStop(Mob mob) {
        if (mob == null) {
            return;
        }
        MonsterNavigationData data = getData(mob);
        data.setDestination(null);
        data.setState(MonsterNavigationState.IDLE);
        data.setUMISControlled(false);
        data.resetStuckCounter();
        if (!mob.isRemoved()) {
            mob.getNavigation().stop();
        }
    }

    public static void tick(Mob mob) {
        if (mob == null || mob.isRemoved() || !mob.isAlive()) {
            // Ticking a dead or removed mob also frees its map entry.
            if (mob != null) clearData(mob);
            return;
        }

        MonsterNavigationData data = NAVIGATION_DATA.get(mob.getId());
        if (data == null || !data.isUMISControlled() || data.getDestination() == null) {
            return;
        }

        double distance = mob.position().distanceTo(data.getDestination());
        if (distance < 2.0) {
            data.setState(MonsterNavigationState.ARRIVED);
            data.setUMISControlled(false);
            data.setDestination(null);
            mob.getNavigation().stop();
            return;
        }

        checkStuck(mob, data);
    }

    /**
     * Counts consecutive calls in which the mob moved less than 0.1 blocks. Once the counter
     * passes 20, the mob is marked BLOCKED and control is dropped. Any real movement resets the
     * count. The first call with no stored position only records one.
     */
    private static void checkStuck(Mob mob, MonsterNavigationData data) {
        Vec3 now = mob.position();
        Vec3 last = data.getLastPosition();
        if (last != null) {
            double moved = now.distanceTo(last);
            if (moved < 0.1) {
                data.increaseStuckCounter();
                if (data.getStuckCounter() > 20) {
                    data.setState(MonsterNavigationState.BLOCKED);
                    data.setDestination(null);
                    data.setUMISControlled(false);
                    data.resetStuckCounter();
                    mob.getNavigation().stop();
                }
            } else {
                data.resetStuckCounter();
            }
        }
        // Stored on every call, so each comparison is against the previous call's position.
        data.setLastPosition(now);
    }

    public static boolean isUMISControlled(Mob mob) {
        if (mob == null) {
            return false;
        }
        MonsterNavigationData data = NAVIGATION_DATA.get(mob.getId());
        return data != null && data.isUMISControlled();
    }

    private static MonsterNavigationData getData(Mob mob) {
        // Creates entries lazily. tick, releaseControl and isUMISControlled read the map directly
        // so they never create one.
        return NAVIGATION_DATA.computeIfAbsent(mob.getId(), k -> new MonsterNavigationData());
    }

    public static void clearData(Mob mob) {
        if (mob != null) {
            NAVIGATION_DATA.remove(mob.getId());
        }
    }

    public static void clearAll() {
        NAVIGATION_DATA.clear();
    }
}
