/*
 * Draws the title-screen logo with an edition image beneath it, in place of the vanilla logo. Both
 * are scaled to fit above the menu buttons. The render hook derives one scale factor from the
 * GUI-scaled screen height and the given width, then sizes both textures and their overlap from
 * fixed base dimensions. It centres the images, blits them with the fade colour and cancels the
 * vanilla rendering.
 */
package com.zallerio.underworld.mixin.client.title;

import com.zallerio.underworld.client.title.TitleTextures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LogoRenderer.class)
public abstract class LogoRendererMixin {
    @Shadow
    @Final
    private boolean keepLogoThroughFade;

    @Unique
    private static final int UNDERWORLD$BASE_LOGO_WIDTH = 260;

    @Unique
    private static final int UNDERWORLD$BASE_LOGO_HEIGHT = 52;

    @Unique
    private static final int UNDERWORLD$BASE_EDITION_WIDTH = 84;

    @Unique
    private static final int UNDERWORLD$BASE_EDITION_HEIGHT = 26;

    @Unique
    private static final int UNDERWORLD$BASE_OVERLAP = 6;

    /**
     * Matches the stacked pair at scale 1: 52 + 26 - 6 = 72.
     */
    @Unique
    private static final int UNDERWORLD$BASE_TOTAL_HEIGHT = 72;

    @Inject(
            method = "extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IFI)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$renderAdaptiveCustomLogo(
            GuiGraphicsExtractor graphics,
            int width,
            float alpha,
            int heightOffset,
            CallbackInfo ci
    ) {
        // When keepLogoThroughFade is set, the logo stays fully opaque whatever the fade alpha.
        float effectiveAlpha = keepLogoThroughFade ? 1.0F : alpha;
        int color = ARGB.white(effectiveAlpha);
        int screenHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        // The logo area ends here. A screen 240 tall gives 92, leaving 80 of available height
        // after the 12-pixel margin.
        int buttonTop = screenHeight / 4 + 32;
        int availableHeight = Math.max(30, buttonTop - 12);
        int availableWidth = Math.max(100, width - 24);
        float scale = 1.0F;

        // On short screens the pair shrinks to leave 10 spare pixels. A height of 200 gives
        // buttonTop 82, availableHeight 70 and a scale of 60/72, about 0.83.
        if (availableHeight < 88) {
            scale = Math.min(scale, (availableHeight - 10) / (float) UNDERWORLD$BASE_TOTAL_HEIGHT);
        }
        // On narrow screens it also shrinks to fit the width. A width of 200 gives 176/260, about
        // 0.68, and the smaller of the two limits is kept.
        if (availableWidth < UNDERWORLD$BASE_LOGO_WIDTH) {
            scale = Math.min(scale, availableWidth / (float) UNDERWORLD$BASE_LOGO_WIDTH);
        }
        // On large screens this replaces both earlier results and may enlarge the logo. A height
        // of 480 gives buttonTop 152, availableHeight 140 and 120/72, about 1.67, which is capped
        // to 1.20.
        if (screenHeight >= 450 && width >= 600) {
            scale = Math.min(1.20F, (availableHeight - 20) / (float) UNDERWORLD$BASE_TOTAL_HEIGHT);
        }
        // Sets a floor for very small screens. An availableHeight of 30 gives 20/72, about 0.28,
        // which is raised to 0.45.
        scale = Mth.clamp(scale, 0.45F, 1.25F);

        int logoW = Math.round(UNDERWORLD$BASE_LOGO_WIDTH * scale);
        int logoH = Math.round(UNDERWORLD$BASE_LOGO_HEIGHT * scale);
        int editionW = Math.round(UNDERWORLD$BASE_EDITION_WIDTH * scale);
        int editionH = Math.round(UNDERWORLD$BASE_EDITION_HEIGHT * scale);
        int overlap = Math.round(UNDERWORLD$BASE_OVERLAP * scale);
        int totalH = logoH + editionH - overlap;
        int logoX = (width - logoW) / 2;
        int editionX = (width - editionW) / 2;
        // Centres the pair vertically above buttonTop, but never higher than 6 from the top. At
        // scale 1 with buttonTop 92, startY is (92-72)/2 = 10.
        int startY = Math.max(6, (buttonTop - totalH) / 2);
        int logoY = startY;
        // The edition image starts overlap pixels above the logo's bottom edge, so the two images
        // overlap.
        int editionY = logoY + logoH - overlap;

        // Passing the drawn size as the texture size maps the whole texture from UV 0,0 onto the
        // scaled rectangle.
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                TitleTextures.LOGO,
                logoX,
                logoY,
                0.0F,
                0.0F,
                logoW,
                logoH,
                logoW,
                logoH,
                color
        );
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                TitleTextures.EDITION,
                editionX,
                editionY,
                0.0F,
                0.0F,
                editionW,
                editionH,
                editionW,
                editionH,
                color
        );
        // Cancelling stops the vanilla logo from being drawn as well.
        ci.cancel();
    }
}
