/*
 * Adds magma-cube-only behaviour through the Slime class. After each Slime tick, a MagmaCube runs
 * the lava regeneration and water damage ability ticks. After dealDamage, the target is handed to
 * the fire attack ability's DEFAULT_5_SECONDS instance. Every slime passes through these handlers,
 * and the instanceof checks leave non-magma slimes unchanged.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.ability.combat.FireAttackAbility;
import com.zallerio.underworld.monster.ability.environment.LavaRegenerationAbility;
import com.zallerio.underworld.monster.ability.environment.WaterDamageAbility;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Slime.class)
public abstract class MixinMagmaCube {

    @Inject(method = "tick", at = @At("TAIL"))
    private void underworld$onMagmaCubeTick(CallbackInfo ci) {
        Slime slime = (Slime) (Object) this;

        // 检查是否为岩浆怪
        if (slime instanceof MagmaCube magmaCube) {
            LavaRegenerationAbility.INSTANCE.tick(magmaCube);
            WaterDamageAbility.INSTANCE.tick(magmaCube);
        }
    }
    /**
     * The target received here is the same entity dealDamage was called with.
     */
    @Inject(method = "dealDamage", at = @At("TAIL"))
    private void underworld$onMagmaCubeAttack(LivingEntity target, CallbackInfo ci) {
        Slime slime = (Slime) (Object) this;

        // 检查是否为岩浆怪
        if (slime instanceof MagmaCube magmaCube) {
            // 使用默认能力单例（5秒燃烧）
            FireAttackAbility.DEFAULT_5_SECONDS.onAttack(magmaCube, target);
        }
    }
}
