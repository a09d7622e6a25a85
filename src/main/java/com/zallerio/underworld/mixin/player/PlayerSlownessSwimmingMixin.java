/*
 * Keeps players with Slowness II or stronger out of swimming. It cancels updateSwimming every tick
 * the effect holds and forces any current swimming state and pose back to standing.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 重度缓慢（等级 2 及以上）下禁止游泳姿势的触发。
 * <p>
 * 禁止游泳可强制使用行走物理（垂直下沉 + 地面行走），
 * 配合 LivingEntitySlownessWaterMixin 中的下沉与跳跃处理。
 * </p>
 */
@Mixin(Player.class)
public abstract class PlayerSlownessSwimmingMixin {

    /**
     * 重度缓慢时禁止游泳姿势。
     * <p>
     * 在 updateSwimming 头部检查缓慢效果的放大等级：
     * <ul>
     *   <li>放大等级为 0（缓慢 I）或无缓慢：正常执行原版逻辑</li>
     *   <li>放大等级 1 及以上（缓慢 II 及以上）：阻止游泳姿势触发，并清除当前可能存在的游泳状态</li>
     * </ul>
     * </p>
     */
    @Inject(method = "updateSwimming", at = @At("HEAD"), cancellable = true)
    private void underworld$preventSwimmingPoseOnSevereSlowness(CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Without Slowness, or at amplifier 0, nothing is cancelled and vanilla's update runs
        // normally.
        if (self.hasEffect(MobEffects.SLOWNESS)) {
            int amplifier = self.getEffect(MobEffects.SLOWNESS).getAmplifier();
            if (amplifier >= 1) {
                // 如果当前处于游泳状态，强制清除
                if (self.isSwimming()) {
                    // Cancelling alone would only stop new swimming, so an existing swim is
                    // cleared here as well.
                    self.setSwimming(false);
                    // The pose is reset only when it is still SWIMMING, so other poses such as
                    // crouching are left alone.
                    if (self.hasPose(Pose.SWIMMING)) {
                        self.setPose(Pose.STANDING);
                    }
                }
                // 阻止原版逻辑触发游泳姿势
                ci.cancel();
            }
        }
    }
}
