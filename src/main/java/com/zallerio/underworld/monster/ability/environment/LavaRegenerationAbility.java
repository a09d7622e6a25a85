/*
 * Heals a mob by one health point per second while it is in lava. This runs from the server-side
 * tick hook, using one shared stateless instance.
 */
package com.zallerio.underworld.monster.ability.environment;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class LavaRegenerationAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final LavaRegenerationAbility INSTANCE = new LavaRegenerationAbility();

    private LavaRegenerationAbility() {}

    @Override
    public void tick(Mob mob) {
        if (mob.level().isClientSide()) {
            return;
        }
        // tickCount is the mob's own age, so modulo 20 lets the rest run once every 20 ticks, or
        // one second; for example, tick 40 proceeds and tick 41 returns.
        if (mob.tickCount % 20 != 0) {
            return;
        }
        if (mob.isInLava()) {
            // At full health nothing is healed or logged.
            if (mob.getHealth() < mob.getMaxHealth()) {
                float oldHealth = mob.getHealth();
                mob.heal(1.0f);
                if (DEBUG) {
                    LOGGER.info("[LavaRegenerationAbility] [{}] 处于岩浆中恢复生命: {} -> {}", mob.getName().getString(), oldHealth, mob.getHealth());
                }
            }
        }
    }

}
