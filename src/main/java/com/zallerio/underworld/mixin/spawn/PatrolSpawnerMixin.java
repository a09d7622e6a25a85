/*
 * Holds back patrol spawning until day 33 by cancelling PatrolSpawner.tick before then, and swaps
 * three int constants inside tick for this class's values.
 */
package com.zallerio.underworld.mixin.spawn;

import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.PatrolSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PatrolSpawner.class)
public abstract class PatrolSpawnerMixin {
    private static final long MIN_SPAWN_DAY = 33L;
    private static final int BASE_COOLDOWN_TICKS = 12000;
    private static final int RANDOM_COOLDOWN_TICKS = 1200;
    private static final int SPAWN_CHANCE_1_IN_N = 4;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void underworld$cancelEarlyPatrol(ServerLevel level, boolean spawnEnemies, CallbackInfo ci) {
        // The day comes from WorldTimeHelper.getDay; on day 32 the tick is skipped, and from day
        // 33 it runs.
        if (WorldTimeHelper.getDay(level) < MIN_SPAWN_DAY) {
            ci.cancel();
        }
    }

    @ModifyConstant(method = "tick", constant = @Constant(intValue = 12000))
    private int underworld$modifyBaseCooldown(int original) {
        // The constant 12000 in tick is swapped for BASE_COOLDOWN_TICKS, which is also 12000.
        return BASE_COOLDOWN_TICKS;
    }

    @ModifyConstant(method = "tick", constant = @Constant(intValue = 1200))
    private int underworld$modifyRandomCooldown(int original) {
        return RANDOM_COOLDOWN_TICKS;
    }

    /**
     * Only the first 5 in tick is replaced, by 4; the Math.max keeps the result at 1 or more if
     * the constant is ever lowered.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 5, ordinal = 0))
    private int underworld$modifySpawnChance(int original) {
        return Math.max(1, SPAWN_CHANCE_1_IN_N);
    }
}
