/*
 * Replaces vanilla's experience bar drawing with a bar whose fill comes from the synced total
 * experience. The HEAD hook cancels the vanilla background pass after drawing the background
 * sprite and a cropped progress sprite. The fill ratio comes from UnderworldExperienceCalculator
 * applied to ClientPlayerData's total, not from the player's own progress field.
 */
package com.zallerio.underworld.mixin.player;

import com.zallerio.underworld.client.ClientPlayerData;
import com.zallerio.underworld.player.experience.UnderworldExperienceCalculator;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.ExperienceBarRenderer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 经验条渲染替换。
 * <p>
 * 经验条进度按客户端同步的总 XP 计算，由 {@link UnderworldExperienceCalculator}
 * 给出进度比例，使用原版经验条材质绘制。
 * </p>
 */
@Mixin(ExperienceBarRenderer.class)
public abstract class ExperienceBarRendererMixin {

    private static final boolean DEBUG = false;

    private static long lastDebugTime = 0;

    private static final long DEBUG_INTERVAL = 1000;

    /**
     * Vanilla sprite ids, so the bar keeps the default texture and follows resource packs that
     * replace it.
     */
    private static final Identifier EXPERIENCE_BAR_BACKGROUND_SPRITE =
        Identifier.withDefaultNamespace("hud/experience_bar_background");

    private static final Identifier EXPERIENCE_BAR_PROGRESS_SPRITE =
        Identifier.withDefaultNamespace("hud/experience_bar_progress");

    /**
     * 替换经验条渲染逻辑：只显示总 XP 进度条。
     */
    @Inject(
        method = "extractBackground",
        at = @At("HEAD"),
        cancellable = true
    )
    private void underworld$replaceExperienceBar(
        GuiGraphicsExtractor guiGraphics,
        DeltaTracker deltaTracker,
        CallbackInfo ci
    ) {
        Minecraft minecraft = Minecraft.getInstance();
        // Returning without cancelling lets vanilla draw its own bar when there is no local
        // player.
        if (minecraft.player == null) {
            return;
        }

        // Centres the 182-pixel bar; for a GUI width of 320, left is 160 - 91 = 69, and top sits
        // 29 pixels above the bottom edge.
        int left = (guiGraphics.guiWidth() / 2 - 91);
        int top = guiGraphics.guiHeight() - 32 + 3;
        int width = 182;

        // 从 ClientPlayerData 获取同步的总 XP
        int totalXP = ClientPlayerData.getTotalExperience();
        float progress = UnderworldExperienceCalculator.getExperienceProgressFloat(totalXP);
        // The progress float is scaled by 183 and truncated; for example, progress 0.5 gives 91
        // pixels and 1.0 gives 183.
        int filledWidth = (int) (183.0F * progress);

        // 绘制背景
        guiGraphics.blitSprite(
            RenderPipelines.GUI_TEXTURED,
            EXPERIENCE_BAR_BACKGROUND_SPRITE,
            left, top, width, 5
        );

        // 按进度截取原版进度条材质绘制
        if (filledWidth > 0) {
            // This overload takes the sprite's full 182x5 size and a source offset of 0,0, so the
            // progress texture is cropped to filledWidth rather than stretched.
            guiGraphics.blitSprite(
                RenderPipelines.GUI_TEXTURED,
                EXPERIENCE_BAR_PROGRESS_SPRITE,
                width, 5, 0, 0,
                left, top, filledWidth, 5
            );
        }

        // 取消原版的渲染（经验条背景 + 进度条都已绘制）
        ci.cancel();
    }
}
