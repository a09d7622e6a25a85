/*
 * Lists the engagement stages MonsterTargetController assigns to each mob, from idle to combat.
 */
package com.zallerio.underworld.monster.controller;

public enum MonsterState {
    IDLE,
    STANDBY,
    AWARE,
    TRACK,
    COMBAT
}
