package com.zallerio.underworld.mixin.client;

import com.zallerio.underworld.client.UnderworldVersion;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Modifies the game window title to show a custom name and version.
 *
 * <p>The prefix of the title is replaced with
 * {@code "MITE Underworld（MITE 地下世界）* <version>"}. If the title
 * includes a suffix after {@code " - "} (e.g. a world name), only the
 * prefix is replaced and the suffix is kept intact.</p>
 */
@Mixin(Minecraft.class)
public abstract class MinecraftTitleMixin {

    /**
     * Runs at RETURN so the vanilla title exists first; cancellable is required for
     * setReturnValue.
     */
    @Inject(method = "createTitle", at = @At("RETURN"), cancellable = true)
    private void underworld$modifyWindowTitle(CallbackInfoReturnable<String> cir) {
        String original = cir.getReturnValue();
        String prefix = "MITE Underworld（MITE 地下世界）* " + UnderworldVersion.get();

        // Keep everything from the first " - " separator onwards.
        int separatorIndex = original.indexOf(" - ");
        if (separatorIndex != -1) {
            cir.setReturnValue(prefix + original.substring(separatorIndex));
        } else {
            // With no separator, the whole vanilla title is dropped.
            cir.setReturnValue(prefix);
        }
    }
}
