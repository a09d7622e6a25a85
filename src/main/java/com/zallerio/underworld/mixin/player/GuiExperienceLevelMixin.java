/*
 * Replaces vanilla's experience level number with one that is hidden at level 0 and otherwise
 * drawn through ContextualBarRenderer's outlined-text helper. Level 0 and drawn levels both cancel
 * vanilla. If the game mode is missing or has no experience, the method returns early and
 * vanilla's method still runs.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.ContextualBarRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 经验等级数字渲染替换。
 * <p>
 * 等级为 0 时不显示数字；否则使用 ContextualBarRenderer.extractExperienceLevel
 * 绘制，与原版一致带有黑色外边框轮廓效果。
 * </p>
 */
@Mixin(Gui.class)
public abstract class GuiExperienceLevelMixin {

    private static final boolean DEBUG = false;

    /**
     * Shadows Gui's own Minecraft reference, so the hook reads the same client instance the Gui
     * uses.
     */
    @Shadow
    private Minecraft minecraft;

    @Inject(
        method = "extractExperienceLevel",
        at = @At("HEAD"),
        cancellable = true
    )
    private void underworld$replaceExperienceLevel(
        GuiGraphicsExtractor guiGraphics,
        DeltaTracker deltaTracker,
        CallbackInfo ci
    ) {
        // Returning without cancelling leaves these cases to vanilla's own method.
        if (this.minecraft.gameMode == null) {
            return;
        }
        if (!this.minecraft.gameMode.hasExperience()) {
            return;
        }

        int displayLevel = minecraft.player.experienceLevel;

        // Cancelling here is what hides the number; just returning would let vanilla draw "0".
        if (displayLevel == 0) {
            ci.cancel();
            return;
        }

        // 使用 ContextualBarRenderer.extractExperienceLevel
        // 它会绘制文本的黑色外边框轮廓效果
        ContextualBarRenderer.extractExperienceLevel(guiGraphics, minecraft.font, displayLevel);
        // Cancelled after drawing so vanilla does not draw the level a second time.
        ci.cancel();
    }
}
