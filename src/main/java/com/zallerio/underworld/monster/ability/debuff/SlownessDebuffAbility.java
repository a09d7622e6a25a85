/*
 * Applies Slowness for 100 ticks (five seconds at 20 ticks per second) at amplifier 3, which the
 * game displays as Slowness IV, to whatever a mob hits, through the onAttack hook, using one
 * shared stateless instance.
 */
package com.zallerio.underworld.monster.ability.debuff;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class SlownessDebuffAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Mutable global switch; when true, each applied slowdown is logged with both names.
     */
    public static boolean DEBUG = false;

    public static final SlownessDebuffAbility INSTANCE = new SlownessDebuffAbility();

    private SlownessDebuffAbility() {
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        // The effect is added only on the logical server, which then syncs it to clients.
        if (attacker.level().isClientSide()) return;

        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 3));

        if (DEBUG) {
            LOGGER.info("[SlownessDebuffAbility] [{}] 攻击了 [{}], 施加了 5 秒 3 级减速！", attacker.getName().getString(), target.getName().getString());
        }
    }
}
