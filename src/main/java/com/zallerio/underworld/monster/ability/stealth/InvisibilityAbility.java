/*
 * Keeps a mob permanently invisible by giving it an endless, hidden Invisibility effect from the
 * server-side tick hook, using one shared stateless instance.
 */
package com.zallerio.underworld.monster.ability.stealth;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class InvisibilityAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;

    public static final InvisibilityAbility INSTANCE = new InvisibilityAbility();

    private InvisibilityAbility() {}

    @Override
    public void tick(Mob mob) {
        if (mob.level().isClientSide()) {
            return;
        }

        // The effect is added only when it is absent, so it is not re-applied every tick; if
        // something removes it, the next server tick restores it.
        if (!mob.hasEffect(MobEffects.INVISIBILITY)) {
            // A duration of -1 means the effect never expires, and with ambient, particles and
            // icon all turned off, nothing visible gives the mob away.
            mob.addEffect(new MobEffectInstance(
                    MobEffects.INVISIBILITY,
                    -1,   // 无限时长
                    0,    // 等级 0
                    false,// ambient
                    false,// showParticles
                    false // showIcon
            ));

            if (DEBUG) {
                LOGGER.info("[InvisibilityAbility] 为怪物 [{}] 赋予了无限时长隐身 Buff！", mob.getName().getString());
            }
        }
    }
}
