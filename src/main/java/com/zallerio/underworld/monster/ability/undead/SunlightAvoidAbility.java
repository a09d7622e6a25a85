/*
 * Singleton ability that hooks the per-mob tick and returns at once unless
 * MonsterEnvironmentHelper reports the mob exposed to sunlight.
 */
package com.zallerio.underworld.monster.ability.undead;

import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.monster.environment.MonsterEnvironmentHelper;

import net.minecraft.world.entity.Mob;

/**
 * 避光能力：仅在暴露于阳光时处理。
 */
public class SunlightAvoidAbility implements MonsterAbility {

    public static final SunlightAvoidAbility INSTANCE = new SunlightAvoidAbility();

    private SunlightAvoidAbility() {
    }

    @Override
    public void tick(Mob mob) {
        // The sunlight check runs first on every tick, so shaded mobs cost only this one call.
        if (!MonsterEnvironmentHelper.isSunlightExposed(mob)) return;
        
        if (mob.getNavigation().isDone()) {
        }
    }
}
