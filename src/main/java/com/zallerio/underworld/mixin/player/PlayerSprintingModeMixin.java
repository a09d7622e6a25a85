/*
 * Replaces the client player's sprint-stop check so that sprinting ends only when sprinting is
 * impossible or forward input stops, and hitting a wall no longer matters. The head callback
 * always sets a return value, so the vanilla body of shouldStopRunSprinting never runs.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public abstract class PlayerSprintingModeMixin {

    @Shadow
    protected abstract boolean isSprintingPossible(boolean flying);

    /**
     * 修改疾跑停止判定逻辑。
     *
     * 原版 LocalPlayer.shouldStopRunSprinting() 在撞墙时会因
     * horizontalCollision 停止疾跑。此处替换为只检查：
     * - 疾跑可行性
     * - 前向输入信号
     *
     * @param cir 返回值回调：true 表示应停止疾跑，false 表示可继续
     */
    @Inject(method = "shouldStopRunSprinting", at = @At("HEAD"), cancellable = true)
    private void underworld$preventWallCollisionStopSprinting(CallbackInfoReturnable<Boolean> cir) {
        // The mixin is merged into LocalPlayer at runtime, so casting this through Object gives
        // typed access to the target instance.
        LocalPlayer self = (LocalPlayer) (Object) this;
        // The player's current flying flag is passed to the shadowed check. If either condition
        // fails, the result is true, which means stop sprinting.
        boolean shouldStop = !this.isSprintingPossible(self.getAbilities().flying)
                || !self.input.hasForwardImpulse();
        cir.setReturnValue(shouldStop);
    }
}
