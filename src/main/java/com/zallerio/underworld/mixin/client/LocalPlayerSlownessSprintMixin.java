package com.zallerio.underworld.mixin.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Blocks sprinting when the player has Slowness II or higher.
 *
 * <p>Two injections work together:</p>
 * <ol>
 *   <li><strong>canStartSprinting</strong> — prevents starting a new
 *       sprint while Slowness II+ is active.</li>
 *   <li><strong>aiStep HEAD</strong> — interrupts an already-active
 *       sprint when Slowness II+ is active.</li>
 * </ol>
 *
 * <p>This runs on the client side for the local player.</p>
 */
@Mixin(LocalPlayer.class)
public abstract class LocalPlayerSlownessSprintMixin {

    /* ── 1. Block sprint start if Slowness II+ ── */

    @Inject(method = "canStartSprinting", at = @At("HEAD"), cancellable = true)
    private void underworld$blockSprintingStartOnSlowness(CallbackInfoReturnable<Boolean> cir) {
        // Cast of the mixin instance to its target, the only way to reach LocalPlayer members
        // here.
        LocalPlayer self = (LocalPlayer) (Object) this;
        if (self.hasEffect(MobEffects.SLOWNESS)) {
            // hasEffect was checked first, so getEffect returns a value here.
            int amplifier = self.getEffect(MobEffects.SLOWNESS).getAmplifier();
            if (amplifier >= 1) { // Slowness II or higher
                cir.setReturnValue(false);
            }
        }
    }

    /* ── 2. Forcibly interrupt active sprint if Slowness II+ ── */

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void underworld$interruptActiveSprintingOnSlowness(CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer) (Object) this;
        // Runs at HEAD of aiStep, so the sprint is cleared before this tick's movement. The
        // isSprinting test limits the effect lookup to sprinting ticks.
        if (self.isSprinting() && self.hasEffect(MobEffects.SLOWNESS)) {
            // This uses the same threshold as the start-sprint check; both must change together or
            // sprinting could start but be cut off, or the reverse.
            int amplifier = self.getEffect(MobEffects.SLOWNESS).getAmplifier();
            if (amplifier >= 1) {
                self.setSprinting(false);
            }
        }
    }
}
