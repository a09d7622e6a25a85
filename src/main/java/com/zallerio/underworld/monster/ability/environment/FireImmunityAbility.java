/*
 * Keeps a mob from burning. Each server tick puts out its fire, and shouldImmuneDamage reports
 * whether a damage source carries the fire damage-type tag, extinguishing the mob when it does.
 * One shared stateless instance serves every mob.
 */
package com.zallerio.underworld.monster.ability.environment;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class FireImmunityAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final FireImmunityAbility INSTANCE = new FireImmunityAbility();

    private FireImmunityAbility() {}

    @Override
    public void tick(Mob mob) {
        if (mob.level().isClientSide()) {
            return;
        }
        // When neither check holds, nothing is cleared, so an unburnt mob is left untouched.
        if (mob.getRemainingFireTicks() > 0 || mob.isOnFire()) {
            mob.clearFire();
        }
    }

    /**
     * Returns true only for sources tagged IS_FIRE, and every other source returns false with no
     * side effect. Unlike tick, it has no client-side guard.
     */
    public boolean shouldImmuneDamage(Mob mob, DamageSource source) {
        if (source.is(DamageTypeTags.IS_FIRE)) {
            mob.clearFire();
            if (DEBUG) {
                LOGGER.info("[FireImmunityAbility] 怪物 [{}] 免疫了火焰伤害 ({})！", mob.getName().getString(), source.getMsgId());
            }
            return true;
        }
        return false;
    }
}
