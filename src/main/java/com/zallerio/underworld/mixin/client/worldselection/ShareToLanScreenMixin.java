/*
 * Locks the Share-to-LAN screen to survival with commands off unless
 * WorldCreationRestrictions.isDebug() is true. Three hooks on init work in order: the head hook
 * resets the shadowed fields, the argument hook narrows the game-mode cycle values, and the tail
 * hook disables every cycle button once the widgets exist. IntegratedServerMixin rewrites the
 * values that publishServer actually receives, so the server side matches these choices.
 */
package com.zallerio.underworld.mixin.client.worldselection;

import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.ShareToLanScreen;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 锁定局域网开放界面：仅生存模式、禁用命令。
 */
@Mixin(ShareToLanScreen.class)
public abstract class ShareToLanScreenMixin {

    @Shadow
    private GameType gameMode;

    @Shadow
    private boolean commands;

    /**
     * Runs at the head, so both fields hold SURVIVAL and false before any of init's own code
     * executes.
     */
    @Inject(method = "init", at = @At("HEAD"))
    private void underworld$forceLanDefaults(CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;
        this.gameMode = GameType.SURVIVAL;
        this.commands = false;
    }

    /**
     * Argument 0 is replaced at each withValues call inside init, leaving a one-element array with
     * only SURVIVAL to cycle through.
     */
    @ModifyArg(
            method = "init",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/CycleButton$Builder;withValues([Ljava/lang/Object;)Lnet/minecraft/client/gui/components/CycleButton$Builder;"),
            index = 0
    )
    private Object[] underworld$restrictLanGameModes(Object[] values) {
        if (WorldCreationRestrictions.isDebug()) return values;
        return new GameType[]{GameType.SURVIVAL};
    }

    /**
     * Must run at the tail because the buttons only exist after init. Every CycleButton among the
     * children is greyed out, including any commands toggle, so no value can be changed by
     * clicking.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void underworld$lockLanButtons(CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;
        ShareToLanScreen screen = (ShareToLanScreen) (Object) this;
        screen.children().stream()
                .filter(child -> child instanceof CycleButton)
                .map(child -> (CycleButton<?>) child)
                .forEach(button -> button.active = false);
    }
}
