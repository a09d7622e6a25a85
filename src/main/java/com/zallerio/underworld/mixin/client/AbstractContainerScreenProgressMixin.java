/*
 * Resets the client-side crafting progress held by ClientCraftingData whenever any container
 * screen goes away, by hooking the removal callback shared by all container screens.
 */
package com.zallerio.underworld.mixin.client;

import com.zallerio.underworld.client.ClientCraftingData;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into AbstractContainerScreen to clear client crafting progress
 * when any container screen is closed.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenProgressMixin {

    /**
     * Injected at HEAD and never cancelled, so the reset happens first and vanilla's own removal
     * teardown still runs afterwards.
     */
    @Inject(method = "removed", at = @At("HEAD"))
    private void underworld$clearClientProgress(CallbackInfo ci) {
        ClientCraftingData.clearProgress();
    }
}
