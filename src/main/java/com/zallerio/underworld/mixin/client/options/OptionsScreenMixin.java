/*
 * Replaces the world-options or difficulty control on the options screen with an empty 150 by 20
 * spacer. The layout keeps the slot's size, but no control appears there.
 */
package com.zallerio.underworld.mixin.client.options;

import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.SpacerElement;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OptionsScreen.class)
public abstract class OptionsScreenMixin {
    @Inject(
            method = "createWorldOptionsButtonOrDifficultyButton",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$removeWorldOptionsButton(
            Level level,
            CallbackInfoReturnable<LayoutElement> cir
    ) {
        // Setting the return value in this cancellable head hook ends the method before its own
        // body runs, whatever level is passed.
        cir.setReturnValue(new SpacerElement(150, 20));
    }
}
