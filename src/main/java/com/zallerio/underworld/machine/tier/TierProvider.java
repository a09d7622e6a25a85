/*
 * Orders tiers by integer level; an equal level counts as higher-or-equal.
 */
package com.zallerio.underworld.machine.tier;

public interface TierProvider {
    int getLevel();

    default boolean isHigherOrEqual(TierProvider other) {
        return this.getLevel() >= other.getLevel();
    }
}
