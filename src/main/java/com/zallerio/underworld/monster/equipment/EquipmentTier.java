/*
 * Metal grades for monster equipment, in order from NONE to ADAMANTIUM.
 */
package com.zallerio.underworld.monster.equipment;

public enum EquipmentTier {
    NONE,
    COPPER,
    SILVER,
    IRON,
    ANCIENT_METAL,
    MITHRIL,
    ADAMANTIUM
}
