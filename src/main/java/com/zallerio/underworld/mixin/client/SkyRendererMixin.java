/*
 * Ties CustomMoonRenderer to the sky renderer's lifecycle: it is set up with the texture manager
 * once the renderer is constructed, gets first chance at every moon draw, and is closed after the
 * renderer closes.
 */
package com.zallerio.underworld.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zallerio.underworld.client.bloodmoon.CustomMoonRenderer;

import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.sprite.AtlasManager;
import net.minecraft.world.level.MoonPhase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SkyRenderer.class)
public class SkyRendererMixin {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$onInit(TextureManager textureManager, AtlasManager atlasManager, CallbackInfo ci) {
        CustomMoonRenderer.init(textureManager);
    }

    @Inject(method = "renderMoon", at = @At("HEAD"), cancellable = true)
    private void underworld$onRenderMoon(MoonPhase moonPhase, float rainBrightness, PoseStack poseStack, CallbackInfo ci) {
        // True means the custom moon was drawn, so cancelling skips the vanilla moon; false lets
        // vanilla draw it as usual.
        if (CustomMoonRenderer.render(moonPhase, rainBrightness, poseStack)) {
            ci.cancel();
        }
    }

    @Inject(method = "close", at = @At("TAIL"))
    private void underworld$onClose(CallbackInfo ci) {
        CustomMoonRenderer.close();
    }
}
