/*
 * Ranks a monster definition; the builder defaults to NORMAL.
 */
package com.zallerio.underworld.monster.definition;

public enum MonsterTier {
    NORMAL,
    ELITE,
    BOSS
}
