/*
 * Adds two wither skeleton behaviours. A successful melee hit on a living target hands the
 * attacker and target to ExperienceStealAbility. Every Arrow it fires carries a Wither effect.
 * Both hooks run at RETURN, so the vanilla method has finished and its result can be read.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.ability.combat.ExperienceStealAbility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 凋灵骷髅攻击能力Mixin
 * 为凋灵骷髅添加 {@link ExperienceStealAbility} 能力
 */
@Mixin(WitherSkeleton.class)
public abstract class MixinWitherSkeleton {

    @Inject(method = "doHurtTarget", at = @At("RETURN"))
    private void underworld$onWitherSkeletonHurtTarget(ServerLevel level, Entity target, CallbackInfoReturnable<Boolean> cir) {
        // 只有当攻击成功且目标是LivingEntity时才触发能力
        if (cir.getReturnValue() && target instanceof LivingEntity livingTarget) {
            // Reached only when doHurtTarget returned true. Failed hits and non-living targets
            // never trigger the ability.
            WitherSkeleton witherSkeleton = (WitherSkeleton) (Object) this;
            ExperienceStealAbility.INSTANCE.onAttack(witherSkeleton, livingTarget);
        }
    }

    /**
     * 修改凋灵骷髅发射的箭矢，让箭矢带上凋零效果
     */
    @Inject(method = "getArrow", at = @At("RETURN"))
    private void underworld$applyWitherToArrow(ItemStack projectile, float power, ItemStack firingWeapon, CallbackInfoReturnable<AbstractArrow> cir) {
        AbstractArrow abstractArrow = cir.getReturnValue();
        // The instanceof test also filters out null and any arrow type other than Arrow, since
        // addEffect is only available on Arrow.
        if (abstractArrow instanceof Arrow arrow) {
            MobEffectInstance witherEffect = new MobEffectInstance(
                    MobEffects.WITHER,  // 凋零效果
                    200                 // 持续时间：10秒 = 200 ticks
            );
            arrow.addEffect(witherEffect);
        }
    }
}
