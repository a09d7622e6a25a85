package com.zallerio.underworld.mixin.client;

import com.zallerio.underworld.client.bloodmoon.BloodMoonClientState;

import net.minecraft.world.level.biome.Biome;
import net.neoforged.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes water appear red during the blood moon.
 *
 * <p>On the client, the biome's water color is overridden with red while
 * a blood moon is active in the overworld, so all water becomes
 * blood-red.</p>
 */
@Mixin(Biome.class)
public class BloodMoonWaterMixin {

    /**
     * Override biome water colour during the blood moon.
     */
    @Inject(method = "getWaterColor", at = @At("HEAD"), cancellable = true)
    private void underworld$getBloodMoonWaterColor(CallbackInfoReturnable<Integer> cir) {
        // Biome is shared code. On a dedicated server the dist check fails and the biome's own
        // colour is kept.
        if (FMLEnvironment.getDist().isClient() && underworld$isBloodMoonActiveOnClient()) {
            // The value is ARGB with full alpha. Setting it at HEAD skips the biome's own colour
            // lookup entirely.
            cir.setReturnValue(0xFFFF1A1A);
        }
    }

    /**
     * Forces precipitation in every biome during the blood moon.
     */
    @Inject(method = "hasPrecipitation", at = @At("HEAD"), cancellable = true)
    private void underworld$hasPrecipitationDuringBloodMoon(CallbackInfoReturnable<Boolean> cir) {
        // The same client-only gate applies, so a dedicated server keeps the vanilla precipitation
        // value.
        if (FMLEnvironment.getDist().isClient() && underworld$isBloodMoonActiveOnClient()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Only the overworld blood moon counts, whichever dimension the biome belongs to.
     */
    @Unique
    private static boolean underworld$isBloodMoonActiveOnClient() {
        return BloodMoonClientState.isBloodMoonInOverworld();
    }

}
