/*
 * Selects whether a rule runs when entering bed or while asleep.
 */
package com.zallerio.underworld.player.sleep.rule;

public enum SleepRuleType {

    BEFORE_SLEEP,

    DURING_SLEEP

}
