/*
 * Multiplies every food exhaustion amount passed to causeFoodExhaustion by three before vanilla
 * uses it, for example turning 0.1 into 0.3.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 饥饿消耗统一放大。
 * <p>
 * 所有经由 causeFoodExhaustion 的消耗量均乘以 3。
 * </p>
 */
@Mixin(Player.class)
public abstract class PlayerExhaustionMixin {

    private static final float ACTION_EXHAUSTION_MULTIPLIER = 3.0F;

    /**
     * argsOnly with HEAD rewrites the amount parameter itself, so every use of it later in the
     * method sees the scaled value.
     */
    @ModifyVariable(method = "causeFoodExhaustion", at = @At("HEAD"), argsOnly = true)
    private float underworld$scaleVanillaActionExhaustion(float amount) {
        return amount * ACTION_EXHAUSTION_MULTIPLIER;
    }
}
