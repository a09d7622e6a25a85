/*
 * Adds entries for maximum health and attack damage to the attribute builder that vanilla's zombie
 * createAttributes returns, so these two values become part of the zombie's base attributes.
 */
package com.zallerio.underworld.mixin.monster;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 僵尸 Mixin
 * <p>
 * 在 createAttributes 返回时追加属性: 最大生命 20.0、攻击伤害 2.5。
 * </p>
 */
@Mixin(Zombie.class)
public abstract class ZombieMixin {

    /**
     * Runs at RETURN, so vanilla has already built its builder and this hook only appends to it.
     */
    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void underworld$modifyZombieAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        // The same builder instance is returned to the caller, so chaining add on it changes what
        // the game registers.
        AttributeSupplier.Builder builder = cir.getReturnValue();
        builder
            .add(Attributes.MAX_HEALTH, 20.0)
            .add(Attributes.ATTACK_DAMAGE, 2.5);
    }
}
