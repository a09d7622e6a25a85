/*
 * Guards SpearUseGoal against a missing mob or target. canContinueToUse answers false, and tick is
 * cancelled, whenever the shadowed mob field is null, the mob has no target, or that target is
 * dead. When all of these are present, both methods run their vanilla bodies unchanged.
 */
package com.zallerio.underworld.mixin.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.SpearUseGoal;
import net.minecraft.world.entity.monster.Monster;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// 添加防御性检查，防止在 mob 或目标为 null 时继续使用矛
@Mixin(SpearUseGoal.class)
public abstract class MixinSpearUseGoal {
    /**
     * Shadow of the goal's own mob field; it is only read here.
     */
    @Shadow
    @Final
    private Monster mob;

    @Inject(method = "canContinueToUse", at = @At("HEAD"), cancellable = true)
    private void underworld$checkNullTargetOnContinue(CallbackInfoReturnable<Boolean> cir) {
        // 重要：先检查 mob 本身是否为 null，防止 NPE 导致游戏崩溃
        if (this.mob == null) {
            cir.setReturnValue(false);
            return;
        }

        LivingEntity target = this.mob.getTarget();
        // Only a false result is forced. With a live target, the return value stays unset and
        // vanilla decides.
        if (target == null || !target.isAlive()) {
            // 目标为 null 或已死亡，停止使用 goal
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void underworld$preventNullTargetTick(CallbackInfo ci) {
        // 重要：先检查 mob 本身是否为 null，防止 NPE 导致游戏崩溃
        if (this.mob == null) {
            ci.cancel();
            return;
        }

        LivingEntity target = this.mob.getTarget();
        // Cancelling skips the goal's per-tick work for this tick only. Stopping the goal itself
        // depends on canContinueToUse returning false.
        if (target == null || !target.isAlive()) {
            // 目标为 null 或已死亡，不执行 tick
            ci.cancel();
        }
    }
}
