/*
 * Tunes every skeleton variant when it is built and each time it fires. When construction
 * finishes, MonsterAbilityManager gives the entity the hammer ability, and the MAX_HEALTH base
 * value and current health are set from the per-variant constants. Each arrow returned by getArrow
 * then gets a per-variant base damage. Both handlers pick their constant through the same
 * instanceof chain: WitherSkeleton, then Bogged, Parched and Stray, with the plain-skeleton values
 * as the fallback.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.ability.weakness.HammerWeaknessAbility;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.Bogged;
import net.minecraft.world.entity.monster.skeleton.Parched;
import net.minecraft.world.entity.monster.skeleton.Stray;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSkeleton.class)
public abstract class MixinAbstractSkeleton {

    // ========== 生命值配置 ==========
    private static final double BOGGED_HEALTH = 14.0;
    private static final double PARCHED_HEALTH = 14.0;
    /**
     * The SKELETON_HEALTH fallback covers any AbstractSkeleton subtype the chain below does not
     * match. A plain skeleton starts at 12.0, while a Stray starts at 14.0.
     */
    private static final double SKELETON_HEALTH = 12.0;
    private static final double STRAY_HEALTH = 14.0;
    private static final double WITHER_SKELETON_HEALTH = 20.0;

    // ========== 箭伤害配置 ==========
    private static final double BOGGED_ARROW_BASE_DAMAGE = 1.8;
    /**
     * Only the wither skeleton value differs. Whatever base damage getArrow already set on the
     * arrow is overwritten with one of these.
     */
    private static final double PARCHED_ARROW_BASE_DAMAGE = 1.8;
    private static final double SKELETON_ARROW_BASE_DAMAGE = 1.8;
    private static final double STRAY_ARROW_BASE_DAMAGE = 1.8;
    private static final double WITHER_SKELETON_ARROW_BASE_DAMAGE = 2.5;

    /**
     * 修改骷髅生物生命值 + 添加锤韧性机制
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void underworld$onSkeletonInit(CallbackInfo ci) {
        // The double cast is needed because the mixin class is not an AbstractSkeleton at compile
        // time. At runtime, this is the skeleton being constructed.
        AbstractSkeleton skeleton = (AbstractSkeleton) (Object) this;

        // 添加锤韧性机制
        MonsterAbilityManager.addAbility(skeleton, HammerWeaknessAbility.INSTANCE);

        // 根据类型获取目标生命值
        double targetHealth;

        if (skeleton instanceof WitherSkeleton) {
            targetHealth = WITHER_SKELETON_HEALTH;
        } else if (skeleton instanceof Bogged) {
            targetHealth = BOGGED_HEALTH;
        } else if (skeleton instanceof Parched) {
            targetHealth = PARCHED_HEALTH;
        } else if (skeleton instanceof Stray) {
            targetHealth = STRAY_HEALTH;
        } else {
            targetHealth = SKELETON_HEALTH;
        }

        // 直接修改属性
        AttributeInstance maxHealthAttr =
            skeleton.getAttribute(Attributes.MAX_HEALTH);

        // A skeleton without a MAX_HEALTH attribute instance keeps its vanilla health untouched.
        if (maxHealthAttr != null) {
            maxHealthAttr.setBaseValue(targetHealth);
            // Without this call, current health would stay at the value set before this handler
            // ran, not at the new maximum (for example 20.0 for a wither skeleton).
            skeleton.setHealth((float) targetHealth);
        }
    }

    /**
     * 修改骷髅生物获取箭矢时的基础伤害
     */
    @Inject(
        method = "getArrow",
        at = @At("RETURN")
    )
    private void underworld$modifySkeletonArrowDamage(
        ItemStack projectile,
        float power,
        ItemStack firingWeapon,
        CallbackInfoReturnable<AbstractArrow> cir
    ) {
        // When getArrow yields no arrow, nothing is changed.
        AbstractArrow arrow = cir.getReturnValue();
        if (arrow == null) {
            return;
        }

        AbstractSkeleton skeleton = (AbstractSkeleton) (Object) this;

        // 根据类型获取目标箭伤害
        double targetBaseDamage;

        if (skeleton instanceof WitherSkeleton) {
            targetBaseDamage = WITHER_SKELETON_ARROW_BASE_DAMAGE;
        } else if (skeleton instanceof Bogged) {
            targetBaseDamage = BOGGED_ARROW_BASE_DAMAGE;
        } else if (skeleton instanceof Parched) {
            targetBaseDamage = PARCHED_ARROW_BASE_DAMAGE;
        } else if (skeleton instanceof Stray) {
            targetBaseDamage = STRAY_ARROW_BASE_DAMAGE;
        } else {
            targetBaseDamage = SKELETON_ARROW_BASE_DAMAGE;
        }

        // This handler runs at RETURN, so it overrides the damage chosen inside getArrow. For
        // example, a Bogged arrow ends with a base damage of 1.8.
        arrow.setBaseDamage(targetBaseDamage);
    }
}
