/*
 * Draws a crafting progress arrow on the crafting-table screen after its background. The arrow
 * texture is cropped to the fraction returned by ClientCraftingData.getProgressPercent.
 */
package com.zallerio.underworld.mixin.crafting;

import com.zallerio.underworld.client.ClientCraftingData;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CraftingScreen.class)
public class CraftingScreenMixin {

    private static final Identifier CRAFTING_ARROW =
            Identifier.fromNamespaceAndPath("underworld", "textures/gui/crafting_arrow.png");

    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void underworld$renderProgress(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        float progress = ClientCraftingData.getProgressPercent();
        // Zero or negative progress draws nothing.
        if (progress <= 0) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) this;
        int left = accessor.underworld$getLeftPos();
        // Centers vertically from the screen height and the image height. For example, height 240
        // with imageHeight 166 gives top 37.
        int top = (((CraftingScreen) (Object) this).height - accessor.underworld$getImageHeight()) / 2;

        int x = left + 89;
        int y = top + 35;
        int w = 24;
        int h = 17;
        // Truncates toward zero. For example, progress 0.5 fills 12 of 24 pixels, while progress
        // below 1/24 yields 0 and returns on the next line.
        int filled = (int) (w * progress);
        if (filled <= 0) return;

        // Starts at u 0 with a texture size of w by h, so the arrow fills left to right at a 1:1
        // pixel scale.
        graphics.blit(RenderPipelines.GUI_TEXTURED, CRAFTING_ARROW, x, y, 0.0F, 0.0F, filled, h, w, h);
    }

}
