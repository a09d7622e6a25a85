/*
 * Deals one point of drowning damage per second to a mob whenever it touches water or stands in
 * rain. This runs from the server-side tick hook, using one shared stateless instance.
 */
package com.zallerio.underworld.monster.ability.environment;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public class WaterDamageAbility implements MonsterAbility {

    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;

    public static final WaterDamageAbility INSTANCE = new WaterDamageAbility();

    private WaterDamageAbility() {}

    @Override
    public void tick(Mob mob) {
        if (mob.level().isClientSide()) {
            return;
        }

        // Uses the same per-mob 20-tick cadence; for example, a mob that enters rain at tick 30
        // first takes damage at tick 40.
        if (mob.tickCount % 20 != 0) {
            return;
        }

        if (mob.isInWaterOrRain()) {
            // The pattern match yields the ServerLevel instance that hurtServer requires.
            if (mob.level() instanceof ServerLevel serverLevel) {
                float oldHealth = mob.getHealth();
                // Damage goes through the normal hurt path with the drown source, so the logged
                // health after the hit can equal the value before it if the hit is reduced or
                // blocked.
                mob.hurtServer(serverLevel, mob.damageSources().drown(), 1.0f);
                if (DEBUG) {
                    LOGGER.info("[WaterDamageAbility] [{}] 接触水/雨受到 1 点伤害，生命值: {} -> {}", mob.getName().getString(), oldHealth, mob.getHealth());
                }
            }
        }
    }
}
