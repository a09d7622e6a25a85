/*
 * Marks mobs by UUID between start and end so that isInitializing can report them. The calls must
 * be paired, because a UUID stays marked until end removes it.
 */
package com.zallerio.underworld.monster.equipment;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.Mob;

public class EquipmentInitializationTracker {

    private static final Set<UUID> INITIALIZING = new HashSet<>();

    public static void start(Mob mob) {
        INITIALIZING.add(mob.getUUID());
    }

    public static void end(Mob mob) {
        INITIALIZING.remove(mob.getUUID());
    }

    public static boolean isInitializing(Mob mob) {
        return INITIALIZING.contains(mob.getUUID());
    }
}
