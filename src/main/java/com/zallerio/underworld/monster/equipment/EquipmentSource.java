/*
 * Records whether a slot's item came with spawning or was picked up.
 */
package com.zallerio.underworld.monster.equipment;

public enum EquipmentSource {
    SPAWN,
    PICKUP
}
