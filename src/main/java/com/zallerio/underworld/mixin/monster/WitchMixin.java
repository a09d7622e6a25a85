/*
 * Reworks witch behaviour in three ways. The attribute builder from createAttributes gets a
 * MAX_HEALTH of 20. Each getHealth call on a Witch inside aiStep is redirected, so the health
 * check for drinking healing never passes. performRangedAttack is cancelled at HEAD and replaced
 * with its own potion choice and throw. Extending Raider lets that replacement call inherited
 * members such as setTarget, random, level() and isSilent directly.
 */
package com.zallerio.underworld.mixin.monster;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 女巫生物基础属性修改 Mixin
 * 1. 设置最大生命值为20
 * 2. 防止女巫喝二段血（喝治疗药水）
 * 3. 重写投掷药水的选择逻辑
 */
@Mixin(Witch.class)
public abstract class WitchMixin extends Raider implements RangedAttackMob {

    // ========== 可配置参数 ==========

    private static final float WITCH_MAX_HEALTH = 20.0f; // 血量

    /**
     * While this is false, the redirect hides the real health from aiStep. Setting it to true
     * hands the real value back.
     */
    private static final boolean ALLOW_DRINK_HEALING = false; // 不允许喝治疗药水

    /**
     * The comparison is strictly greater-than, so a target at exactly 1.5 health gets no poison.
     */
    private static final float POISON_MIN_TARGET_HEALTH = 1.5f; // 中毒药水需要目标血量大于此值

    /**
     * Measured as horizontal distance and compared with <=.
     */
    private static final double MELEE_ALERT_RANGE = 3.5; // 投掷虚弱药水的最大距离（方块）

    /**
     * Measured as horizontal distance and compared with >=. It is checked before poison, so a far
     * target without slowness always gets slowness.
     */
    private static final double RANGED_SLOW_DISTANCE = 8.0; // 发射缓慢药水的最小距离（方块）

    /**
     * Compared as nextFloat() < 0.3, so about 3 in 10 eligible throws pass.
     */
    private static final float WEAKNESS_PROBABILITY = 0.3f; // 投掷虚弱药水的概率

    /**
     * Needed only to satisfy the Raider superclass; the mixin is merged into Witch rather than
     * instantiated.
     */
    protected WitchMixin(EntityType<? extends Raider> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public abstract boolean isDrinkingPotion();

    // ========== 建立属性配置 ==========

    /**
     * 设置最大生命值属性为20
     */
    @Inject(method = "createAttributes", at = @At("RETURN"), cancellable = true)
    private static void underworld$modifyWitchAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        // Adding MAX_HEALTH to the builder the vanilla method returned replaces the value it set
        // there.
        AttributeSupplier.Builder builder = cir.getReturnValue();
        cir.setReturnValue(builder.add(Attributes.MAX_HEALTH, WITCH_MAX_HEALTH));
    }

    // ========== 防止喝二段血 ==========

    /**
     * 防止女巫因血量低而使用治疗药水
     * 使用 Redirect 替换 getHealth() 调用，让女巫始终认为自己血量很高
     */
    @Redirect(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/monster/Witch;getHealth()F"))
    private float underworld$cancelHealingPotionDrink(Witch witch) {
        if (!ALLOW_DRINK_HEALING) {
            // 返回一个很大的值，让女巫认为自己血量很高，不满足喝药条件
            return Float.MAX_VALUE;
        }
        // 否则返回实际血量
        return witch.getHealth();
    }

    /**
     * 完全重写 performRangedAttack 方法的药水选择
     * 优先级：缓慢 > 中毒 > 虚弱 > 伤害
     */
    @Inject(method = "performRangedAttack", at = @At("HEAD"), cancellable = true)
    private void underworld$customPerformRangedAttack(LivingEntity target, float power, CallbackInfo ci) {
        // 取消原有逻辑
        ci.cancel();

        // 如果正在喝药，不投掷
        if (this.isDrinkingPotion()) {
            // The vanilla body is already cancelled, so returning here means no potion is thrown
            // on this attack.
            return;
        }

        // 预测目标移动并计算投掷药水所需的水平/垂直距离
        Vec3 targetMovement = target.getDeltaMovement();
        // Leads the target by one tick of its current motion. For example, a target 10 blocks away
        // on x moving 0.3 per tick gives xd 10.3.
        double xd = target.getX() + targetMovement.x - this.getX();
        // Aims 1.1 below the target's eye height, measured from the witch's feet.
        double yd = target.getEyeY() - 1.1 - this.getY();
        double zd = target.getZ() + targetMovement.z - this.getZ();
        // Only x and z count, so the 3.5 and 8 thresholds are measured across the ground.
        double dist = Math.sqrt(xd * xd + zd * zd);

        // 根据相对位置和目标状态选择最合适的药水
        // 1. 目标是Raider：低血量给治疗，否则给再生
        // 2. 远距（≥ 8格）且无缓慢：给缓慢
        // 3. 血量 >1.5 且无中毒：给中毒
        // 4. 近距（≤ 3.5格）且无虚弱：按概率给虚弱
        // 5. 其他：给伤害
        Holder<Potion> selectedDamagePotion = Potions.HARMING;

        // Branches are tried in order and the first match wins. If none matches, harming stays
        // selected. Any Raider target, other witches included, gets a helpful potion, and the
        // witch drops it as a target.
        if (target instanceof Raider) {
            // 低血量（≤4）给治疗，否则给再生
            if (target.getHealth() <= 4.0f) {
                selectedDamagePotion = Potions.HEALING;
            } else {
                selectedDamagePotion = Potions.REGENERATION;
            }

            // 清除女巫的目标
            this.setTarget(null);
        } else if (dist >= RANGED_SLOW_DISTANCE && !target.hasEffect(MobEffects.SLOWNESS)) {
            // Example: a target 9 blocks away without slowness gets slowness, even at low health.
            selectedDamagePotion = Potions.SLOWNESS;
        } else if (target.getHealth() > POISON_MIN_TARGET_HEALTH && !target.hasEffect(MobEffects.POISON)) {
            // Reached when the target is closer than 8 blocks or already slowed.
            selectedDamagePotion = Potions.POISON;
        } else if (dist <= MELEE_ALERT_RANGE && !target.hasEffect(MobEffects.WEAKNESS) && this.random.nextFloat() < WEAKNESS_PROBABILITY) {
            // Reached only when the target is at 1.5 health or less, or already poisoned. Even
            // then, a failed roll leaves harming selected.
            selectedDamagePotion = Potions.WEAKNESS;
        }

        Level level = this.level();
        // Projectiles are spawned only on a ServerLevel; the sound below runs regardless. The aim
        // lifts yd by dist * 0.2 to arc the throw, so dist 10 adds 2. Speed is 0.45 within 2
        // blocks and 0.75 beyond, with an inaccuracy of 8.
        if (level instanceof ServerLevel serverLevel) {
            // 创建药水
            ItemStack itemStack = PotionContents.createItemStack(Items.SPLASH_POTION, selectedDamagePotion);

            // 使用 spawnProjectileUsingShoot 来正确处理药水的投掷
            Projectile.spawnProjectileUsingShoot(
                ThrownSplashPotion::new,
                serverLevel,
                itemStack,
                (Witch) (Object) this,
                xd,
                yd + dist * 0.2,
                zd,
                dist <= 2.0 ? 0.45f : 0.75f,
                8.0f
            );
        }

        // 播放投掷药水的音效
        if (!this.isSilent()) {
            // Pitch ranges from 0.8 to 1.2. A silent witch throws without any sound.
            this.level().playSound(
                null,
                this.getX(),
                this.getY(),
                this.getZ(),
                SoundEvents.WITCH_THROW,
                this.getSoundSource(),
                1.0f,
                0.8f + this.random.nextFloat() * 0.4f
            );
        }
    }

}
