package com.zallerio.underworld.mixin.player;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 重度缓慢（等级 2 及以上）下的水中/熔岩中移动处理。
 * <p>
 * 由 4 个注入点组成：
 * <ol>
 *   <li>{@code aiStep} HEAD —— 状态管理：更新 grounded 状态、缓存并修改 jumping 输入</li>
 *   <li>{@code aiStep} TAIL —— 恢复 jumping 输入字段值</li>
 *   <li>{@code travelInWater} TAIL —— 水中重度缓慢时施加重力</li>
 *   <li>{@code travelInLava} TAIL —— 熔岩中重度缓慢时施加重力</li>
 * </ol>
 * jumping 输入仅在水中/熔岩中被修改，不影响陆地跳跃。
 * </p>
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntitySlownessWaterMixin {

    @Shadow protected boolean jumping;

    /**
     * Set once the entity touches ground in fluid under Slowness II or higher. It stays true until
     * the entity leaves the fluid or the strong slowness ends. While it is false, jumping is
     * suppressed and extra sinking applies.
     */
    @Unique
    private boolean underworld$waterBottomGrounded = false;

    /**
     * Holds the real jumping input during aiStep so that the TAIL injection can restore it.
     */
    @Unique
    private boolean underworld$cachedJumpingInput = false;

    // ============================================================
    //  aiStep HEAD — 状态更新与 jumping 输入缓存 + 修改
    // ============================================================

    /**
     * aiStep 开始时更新 grounded 状态并处理 jumping 输入。
     * <ul>
     *   <li>在流体中且有重度缓慢时：若 {@code onGround()} 则记为已着底；
     *       未着底时 jumping = false（禁止上浮），着底后保留 jumping 输入</li>
     *   <li>否则：重置着底状态，jumping 输入不变</li>
     * </ul>
     */
    @Inject(method = "aiStep", at = @At("HEAD"))
    private void underworld$updateWaterBottomState(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        // 一次性检测流体状态和缓慢等级
        boolean inFluid = (self.isInWater() || self.isInLava()) && self.isAffectedByFluids();
        // Amplifier 1 is Slowness II. getEffect is reached only after hasEffect has confirmed the
        // effect.
        boolean hasSevereSlowness = self.hasEffect(MobEffects.SLOWNESS)
            && self.getEffect(MobEffects.SLOWNESS).getAmplifier() >= 1;

        if (inFluid && hasSevereSlowness) {
            // 着底由 onGround() 检测，着底状态保持到离开流体或缓慢结束
            if (self.onGround()) {
                underworld$waterBottomGrounded = true;
            }
        } else {
            // 非水中/熔岩或无重度缓慢，重置状态
            underworld$waterBottomGrounded = false;
        }
        // 缓存 jumping 输入，未着底时清除
        underworld$cachedJumpingInput = jumping;
        // Clearing jumping stops upward swimming until the bottom is reached. Once grounded, the
        // input passes through, so the entity can jump off the bottom.
        if (inFluid && hasSevereSlowness && !underworld$waterBottomGrounded) {
            jumping = false;
        }
    }

    // ============================================================
    //  aiStep TAIL — 恢复 jumping 输入字段值
    // ============================================================

    /**
     * aiStep 结束时恢复 jumping 输入到被缓存的值。
     * 确保不影响其他读取 jumping 字段的代码。
     */
    @Inject(method = "aiStep", at = @At("TAIL"))
    private void underworld$restoreJumpingInput(CallbackInfo ci) {
        // Restoring here limits the cleared value to aiStep itself. Code that runs after it reads
        // the real input.
        jumping = underworld$cachedJumpingInput;
    }

    // ============================================================
    //  travelInWater TAIL — 水中重力
    // ============================================================

    @Unique
    private static final double WATER_GRAVITY = -0.03;

    /**
     * 水中重度缓慢且未着底时，每 tick 额外施加 {@code -0.03} 的下沉速度。
     */
    @Inject(method = "travelInWater", at = @At("TAIL"))
    private void underworld$applyWaterSinkingGravity(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // Adds -0.03 to vertical speed after vanilla water movement, so a speed of 0.0 becomes
        // -0.03 this tick. Uses the grounded flag from aiStep HEAD.
        if (self.hasEffect(MobEffects.SLOWNESS)
                && self.getEffect(MobEffects.SLOWNESS).getAmplifier() >= 1
                && !underworld$waterBottomGrounded) {
            Vec3 motion = self.getDeltaMovement();
            self.setDeltaMovement(motion.x, motion.y + WATER_GRAVITY, motion.z);
        }
    }

    // ============================================================
    //  travelInLava TAIL — 熔岩重力
    // ============================================================

    /**
     * 熔岩中重度缓慢且未着底时，每 tick 额外施加 {@code -0.03} 的下沉速度。
     */
    @Inject(method = "travelInLava", at = @At("TAIL"))
    private void underworld$applyLavaSinkingGravity(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // Same sinking step and constant as in water.
        if (self.hasEffect(MobEffects.SLOWNESS)
                && self.getEffect(MobEffects.SLOWNESS).getAmplifier() >= 1
                && !underworld$waterBottomGrounded) {
            Vec3 motion = self.getDeltaMovement();
            self.setDeltaMovement(motion.x, motion.y + WATER_GRAVITY, motion.z);
        }
    }
}
