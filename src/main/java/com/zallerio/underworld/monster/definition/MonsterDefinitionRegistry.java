/*
 * Declares the monster types as constants and indexes them by id in a static map. Each constant is
 * built with MonsterDefinitionBuilder and passed through register, which stores it under its id
 * and returns it, so the field and the map hold the same object. The map is filled during class
 * initialisation, which the JVM runs on first access to any static member, so get, contains and
 * all see every entry.
 */
package com.zallerio.underworld.monster.definition;

import java.util.HashMap;
import java.util.Map;

public class MonsterDefinitionRegistry {

    /**
     * Must stay declared above every constant. Static initialisers run top to bottom, so a
     * constant placed above this line would call register while the map is still null, and class
     * initialisation would fail.
     */
    private static final Map<String, MonsterDefinition> DEFINITIONS = new HashMap<>();

    /**
     * Undead but not sunlight-sensitive, unlike every other undead entry. No entry sets armor or
     * tier, so all of them have 0 armor and NORMAL tier from the builder defaults.
     */
    public static final MonsterDefinition GHOUL =
            register(new MonsterDefinitionBuilder("ghoul")
                    .health(20)
                    .damage(1)
                    .speed(0.30)
                    .undead()
                    .experience(10)
                    .build());

    /**
     * There is no speed() call, so movement speed is the builder default of 0.23.
     */
    public static final MonsterDefinition INVISIBLE_STALKER =
            register(new MonsterDefinitionBuilder("invisible_stalker")
                    .health(20)
                    .damage(3)
                    .undead()
                    .sunlightSensitive()
                    .experience(10)
                    .build());

    public static final MonsterDefinition SHADOW =
            register(new MonsterDefinitionBuilder("shadow")
                    .health(20)
                    .damage(5)
                    .speed(0.25)
                    .undead()
                    .sunlightSensitive()
                    .experience(10)
                    .build());

    /**
     * Same stats and flags as SHADOW; only the id differs.
     */
    public static final MonsterDefinition WIGHT =
            register(new MonsterDefinitionBuilder("wight")
                    .health(20)
                    .damage(5)
                    .speed(0.25)
                    .undead()
                    .sunlightSensitive()
                    .experience(10)
                    .build());

    /**
     * From here through ANCIENT_BONE_LORD, the undead entries also call pickupEquipment, so
     * canPickupEquipment is true for them.
     */
    public static final MonsterDefinition REVENANT =
            register(new MonsterDefinitionBuilder("revenant")
                    .health(30)
                    .damage(7)
                    .speed(0.28)
                    .undead()
                    .sunlightSensitive()
                    .pickupEquipment()
                    .experience(15)
                    .build());

    /**
     * Health of 12 is below the default of 20, with 6 damage. Its 25 experience is the highest in
     * the registry, shared with both bone lords.
     */
    public static final MonsterDefinition LONGDEAD =
            register(new MonsterDefinitionBuilder("longdead")
                    .health(12)
                    .damage(6)
                    .speed(0.30)
                    .undead()
                    .sunlightSensitive()
                    .pickupEquipment()
                    .experience(25)
                    .build());

    public static final MonsterDefinition BONE_LORD =
            register(new MonsterDefinitionBuilder("bone_lord")
                    .health(20)
                    .damage(5)
                    .speed(0.30)
                    .undead()
                    .sunlightSensitive()
                    .pickupEquipment()
                    .experience(25)
                    .build());

    /**
     * Has 24 health and 8 damage, against BONE_LORD's 20 and 5, with the same speed, flags and
     * experience.
     */
    public static final MonsterDefinition ANCIENT_BONE_LORD =
            register(new MonsterDefinitionBuilder("ancient_bone_lord")
                    .health(24)
                    .damage(8)
                    .speed(0.30)
                    .undead()
                    .sunlightSensitive()
                    .pickupEquipment()
                    .experience(25)
                    .build());
    /** spider */
    public static final MonsterDefinition DEMON_SPIDER =
            register(new MonsterDefinitionBuilder("demon_spider")
                    .health(6)
                    .damage(3)
                    .speed(0.30)
                    .experience(15)
                    .build());

    /**
     * Identical numbers to DEMON_SPIDER. Every entry from the spiders down is neither undead nor
     * sunlight-sensitive.
     */
    public static final MonsterDefinition PHASE_SPIDER =
            register(new MonsterDefinitionBuilder("phase_spider")
                    .health(6)
                    .damage(3)
                    .speed(0.30)
                    .experience(15)
                    .build());

    /** creeper */
    public static final MonsterDefinition INFERNAL_CREEPER =
            register(new MonsterDefinitionBuilder("infernal_creeper")
                    .health(20)
                    .damage(2)
                    .speed(0.25)
                    .experience(15)
                    .build());

    /** earth elemental */
    public static final MonsterDefinition EARTH_ELEMENTAL_STONE =
            register(new MonsterDefinitionBuilder("earth_elemental_stone")
                    .health(30)
                    .damage(12)
                    .speed(0.20)
                    .experience(15)
                    .build());

    /**
     * The four earth elemental variants share 30 health, 12 damage, 0.20 speed and 15 experience;
     * only the id tells them apart.
     */
    public static final MonsterDefinition EARTH_ELEMENTAL_OBSIDIAN =
            register(new MonsterDefinitionBuilder("earth_elemental_obsidian")
                    .health(30)
                    .damage(12)
                    .speed(0.20)
                    .experience(15)
                    .build());

    public static final MonsterDefinition EARTH_ELEMENTAL_NETHERRACK =
            register(new MonsterDefinitionBuilder("earth_elemental_netherrack")
                    .health(30)
                    .damage(12)
                    .speed(0.20)
                    .experience(15)
                    .build());

    public static final MonsterDefinition EARTH_ELEMENTAL_END =
            register(new MonsterDefinitionBuilder("earth_elemental_end")
                    .health(30)
                    .damage(12)
                    .speed(0.20)
                    .experience(15)
                    .build());

    /** slime */
    public static final MonsterDefinition BLOB =
            register(new MonsterDefinitionBuilder("blob")
                    .health(16)
                    .damage(12)
                    .speed(0.25)
                    .experience(12)
                    .build());

    /**
     * BLOB, JELLY and PUDDING have identical values apart from the id.
     */
    public static final MonsterDefinition JELLY =
            register(new MonsterDefinitionBuilder("jelly")
                    .health(16)
                    .damage(12)
                    .speed(0.25)
                    .experience(12)
                    .build());

    public static final MonsterDefinition PUDDING =
            register(new MonsterDefinitionBuilder("pudding")
                    .health(16)
                    .damage(12)
                    .speed(0.25)
                    .experience(12)
                    .build());

    /**
     * Differs from the other three slimes only in its lower speed of 0.20.
     */
    public static final MonsterDefinition OOZE =
            register(new MonsterDefinitionBuilder("ooze")
                    .health(16)
                    .damage(12)
                    .speed(0.20)
                    .experience(12)
                    .build());

    /** silverfish */
    public static final MonsterDefinition NETHERSPAWN_SILVER_FISH =
            register(new MonsterDefinitionBuilder("netherspawn_silver_fish")
                    .health(9)
                    .damage(1)
                    .speed(0.25)
                    .experience(15)
                    .build());

    /**
     * The three silver fish variants share every value apart from the id.
     */
    public static final MonsterDefinition COPPERSPINE_SILVER_FISH =
            register(new MonsterDefinitionBuilder("copperspine_silver_fish")
                    .health(9)
                    .damage(1)
                    .speed(0.25)
                    .experience(15)
                    .build());

    public static final MonsterDefinition HOARY_SILVER_FISH =
            register(new MonsterDefinitionBuilder("hoary_silver_fish")
                    .health(9)
                    .damage(1)
                    .speed(0.25)
                    .experience(15)
                    .build());

    /**
     * Fastest group speed of 0.30, with 15 health and 4 damage.
     */
    public static final MonsterDefinition HELLHOUND =
            register(new MonsterDefinitionBuilder("hellhound")
                    .health(15)
                    .damage(4)
                    .speed(0.30)
                    .experience(15)
                    .build());


    /**
     * Stores the definition by id with no duplicate check. A second definition with the same id
     * replaces the first in the map, while the earlier constant still holds the old object.
     */
    private static MonsterDefinition register(MonsterDefinition definition) {
        DEFINITIONS.put(definition.getId(), definition);
        return definition;
    }

    /**
     * Returns null for an id that was never registered, so callers must check the result or call
     * contains first.
     */
    public static MonsterDefinition get(String id) {
        return DEFINITIONS.get(id);
    }

    public static boolean contains(String id) {
        return DEFINITIONS.containsKey(id);
    }

    /**
     * Returns the backing map itself, not a copy, so it holds every registered definition.
     */
    public static Map<String, MonsterDefinition> all() {
        return DEFINITIONS;
    }
}
