package com.zallerio.underworld.monster.ability;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.Mob;

public class MonsterAbilityManager {
    /**
     * Abilities are keyed by mob UUID and stay registered until remove or clear is called; nothing
     * here drops them when a mob dies or unloads.
     */
    private static final Map<UUID, CopyOnWriteArrayList<MonsterAbility>> ABILITIES = new ConcurrentHashMap<>();

    public static void addAbility(Mob mob, MonsterAbility ability) {
        if (mob == null || ability == null) {
            return;
        }
        // addIfAbsent keeps the same ability from being attached twice, so its hooks never run
        // twice per event for one mob.
        ABILITIES.computeIfAbsent(mob.getUUID(), k -> new CopyOnWriteArrayList<>()).addIfAbsent(ability);
    }

    public static List<MonsterAbility> getAbilities(Mob mob) {
        if (mob == null) {
            return Collections.emptyList();
        }
        CopyOnWriteArrayList<MonsterAbility> list = ABILITIES.get(mob.getUUID());
        // Returns the live list rather than a copy, so later additions to this mob show up in it.
        return list != null ? list : Collections.emptyList();
    }

    public static void tick(Mob mob) {
        if (mob == null) {
            return;
        }
        CopyOnWriteArrayList<MonsterAbility> abilities = ABILITIES.get(mob.getUUID());
        if (abilities == null || abilities.isEmpty()) {
            return;
        }
        // A copy-on-write list iterates over a snapshot, so an ability added during this loop runs
        // from the next tick on.
        for (MonsterAbility ability : abilities) {
            ability.tick(mob);
        }
    }

    public static void remove(Mob mob) {
        if (mob != null) {
            ABILITIES.remove(mob.getUUID());
        }
    }

    public static void remove(UUID uuid) {
        if (uuid != null) {
            ABILITIES.remove(uuid);
        }
    }

    public static void clear() {
        ABILITIES.clear();
    }
}
