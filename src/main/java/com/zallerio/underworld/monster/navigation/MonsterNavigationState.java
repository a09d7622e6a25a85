/*
 * Navigation phases stored in MonsterNavigationData, which starts at IDLE.
 */
package com.zallerio.underworld.monster.navigation;

public enum MonsterNavigationState {
    IDLE,
    MOVING,
    ARRIVED,
    REPATHING,
    BLOCKED,
    RECOVERING
}
