/*
 * Lists the four kinds of command a MonsterCommand can carry.
 */
package com.zallerio.underworld.monster.command;

public enum MonsterCommandType {
    IDLE,
    AWARE,
    CHASE,
    ATTACK
}
