/*
 * Blocks wandering trader spawning in a world's early days by cancelling
 * WanderingTraderSpawner.tick at its start. The day number is taken from WorldTimeHelper.getDay.
 */
package com.zallerio.underworld.mixin.wanderingtrader;

import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 流浪商人仅会在世界第 32 天之后开始刷新（即第 33 天起）。
 */
@Mixin(WanderingTraderSpawner.class)
public abstract class WanderingTraderSpawnerMixin {

    @Unique
    private static final long UNDERWORLD$MIN_SPAWN_DAY = 32L;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void underworld$restrictWanderingTraderSpawnDays(ServerLevel level, boolean spawnEnemies, CallbackInfo ci) {
        // Uses <= rather than <, so the boundary day itself is still blocked.
        if (WorldTimeHelper.getDay(level) <= UNDERWORLD$MIN_SPAWN_DAY) {
            ci.cancel();
        }
    }
}
