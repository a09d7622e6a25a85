package com.zallerio.underworld.monster.ability.combat;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

/**
 * 火焰攻击能力 (FireAttackAbility)
 * 怪物攻击目标时，将目标点燃指定的时间（秒）。
 */
public class FireAttackAbility implements MonsterAbility {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final FireAttackAbility DEFAULT_5_SECONDS = new FireAttackAbility(5);

    private final int seconds;

    /**
     * The duration is stored as given, with no range check.
     */
    public FireAttackAbility(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        if (attacker.level().isClientSide()) {
            return;
        }

        // Runs on every hit, with no cooldown.
        target.igniteForSeconds(seconds);

        if (DEBUG) {
            LOGGER.info("[FireAttackAbility] [{}] 攻击了 [{}], 施加了 {} 秒点燃效果！",
                    attacker.getName().getString(), target.getName().getString(), seconds);
        }
    }

    public int getSeconds() {
        return seconds;
    }
}
