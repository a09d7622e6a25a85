/*
 * Forces the difficulty controls to Hard and keeps the player from changing them. The create hook
 * first narrows the cycle button's value list to Hard alone, then sets Hard and disables both the
 * difficulty button and the lock button on the built instance. The refresh hook applies the same
 * state to the shadowed fields at its tail, so whatever refresh sets is overwritten.
 */
package com.zallerio.underworld.mixin.client.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.LockIconButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.DifficultyButtons;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DifficultyButtons.class)
public abstract class DifficultyButtonsMixin {
    @Shadow
    @Final
    private CycleButton<Difficulty> difficultyButton;

    @Shadow
    @Final
    private LockIconButton lockButton;

    @ModifyArg(
            method = "create",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/CycleButton$Builder;withValues([Ljava/lang/Object;)Lnet/minecraft/client/gui/components/CycleButton$Builder;"
            ),
            index = 0
    )
    private static Object[] underworld$restrictDifficultyValues(Object[] values) {
        return new Difficulty[]{Difficulty.HARD};
    }

    @Inject(
            method = "create",
            at = @At("RETURN")
    )
    private static void underworld$lockHardOnCreate(
            Minecraft minecraft,
            Level level,
            Screen screen,
            CallbackInfoReturnable<DifficultyButtons> cir
    ) {
        // The static create hook has no instance fields, so it reaches both buttons through the
        // returned object's accessors.
        DifficultyButtons buttons = cir.getReturnValue();
        buttons.difficultyButton().setValue(Difficulty.HARD);
        buttons.difficultyButton().active = false;
        // The lock is shown as locked and also made inactive, so it cannot be clicked to unlock.
        buttons.lockButton().setLocked(true);
        buttons.lockButton().active = false;
    }

    @Inject(
            method = "refresh",
            at = @At("TAIL")
    )
    private void underworld$lockHardOnRefresh(Minecraft minecraft, CallbackInfo ci) {
        // Running at the tail means these values win over anything refresh assigned earlier.
        difficultyButton.setValue(Difficulty.HARD);
        difficultyButton.active = false;
        lockButton.setLocked(true);
        lockButton.active = false;
    }
}
