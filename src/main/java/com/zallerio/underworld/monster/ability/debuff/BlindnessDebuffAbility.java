/*
 * Applies Blindness for 100 ticks (five seconds at 20 ticks per second, amplifier 0, so level I)
 * to whatever a mob hits, through the onAttack hook, using one shared stateless instance.
 */
package com.zallerio.underworld.monster.ability.debuff;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class BlindnessDebuffAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Mutable global switch; when true, each applied effect is logged with the attacker's and
     * target's names.
     */
    public static boolean DEBUG = false;

    public static final BlindnessDebuffAbility INSTANCE = new BlindnessDebuffAbility();

    private BlindnessDebuffAbility() {
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        // The effect is added only on the logical server, which then syncs it to clients.
        if (attacker.level().isClientSide()) return;

        target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));

        if (DEBUG) {
            LOGGER.info("[BlindnessDebuffAbility] [{}] 攻击了 [{}], 施加了 5 秒失明效果！", attacker.getName().getString(), target.getName().getString());
        }
    }
}
