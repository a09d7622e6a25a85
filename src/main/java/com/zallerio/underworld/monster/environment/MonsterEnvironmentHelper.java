/*
 * Treats a mob as sunlit only when the sky is visible from its block and raw local brightness
 * exceeds 11.
 */
package com.zallerio.underworld.monster.environment;

import net.minecraft.world.entity.Mob;

public class MonsterEnvironmentHelper {

    public static boolean isSunlightExposed(Mob mob) {

        if (!mob.level().canSeeSky(mob.blockPosition())) {
            return false;
        }

        return mob.level().getMaxLocalRawBrightness(mob.blockPosition()) > 11;
    }
}
