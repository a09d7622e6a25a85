/*
 * Cancels ServerLevel.updateSleepingPlayerList on every call. Before cancelling, it resets the
 * level's sleep status with an empty player list, so the vanilla sleep count sees no sleepers.
 */
package com.zallerio.underworld.mixin.sleep;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.SleepStatus;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 禁用原版睡眠逻辑。
 *
 * 原版 updateSleepingPlayerList() 会统计睡眠玩家人数。
 * 本模组通过 SleepManager / SleepNightManager /
 * SleepRuleManager 接管了睡眠管理，原版统计应完全跳过。
 *
 * 跳过方式：用空玩家列表更新 SleepStatus，再取消原方法。
 */
@Mixin(ServerLevel.class)
public abstract class ServerLevelSleepMixin {

    private static final boolean DEBUG = false;

    @Shadow
    private SleepStatus sleepStatus;

    /**
     * 取消原版 updateSleepingPlayerList()。
     *
     * 以空列表更新 sleepStatus 后取消方法执行，
     * 使原版睡眠处理不会被触发。
     */
    @Inject(method = "updateSleepingPlayerList", at = @At("HEAD"), cancellable = true)
    private void underworld$disableVanillaSleep(CallbackInfo ci) {
        // Updating with an empty list before the cancel keeps sleepStatus from holding counts left
        // by an earlier update.
        this.sleepStatus.update(List.of());
        ci.cancel();
    }
}
