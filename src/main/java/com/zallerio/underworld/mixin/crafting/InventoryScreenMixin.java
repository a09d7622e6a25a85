/*
 * Adjusts the player inventory screen in three ways. It removes image buttons after init, draws a
 * 2x2 crafting progress arrow over the background, and calls CraftingRestrictionRenderer when
 * labels are drawn. The arrow follows the same cropping scheme as CraftingScreenMixin but uses a
 * fixed 176 by 166 layout instead of the accessor fields.
 */
package com.zallerio.underworld.mixin.crafting;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.client.ClientCraftingData;
import com.zallerio.underworld.client.gui.CraftingRestrictionRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 移除 Inventory 的 recipe 书按钮，并显示当前配方限制。
 */
@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends Screen {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final Identifier BACKPACK_ARROW =
            Identifier.fromNamespaceAndPath("underworld", "textures/gui/inventory_arrow.png");

    protected InventoryScreenMixin(Component title) {
        super(title);
    }

    /**
     * The toList snapshot is taken before any removal, so removeWidget does not change the
     * children list while the stream walks it. Every ImageButton is removed, not only one.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void underworld$removeRecipeBookButton(CallbackInfo ci) {
        // 扫描并移除所有 ImageButton
        this.children().stream()
                .filter(w -> w instanceof ImageButton)
                .toList()
                .forEach(w -> this.removeWidget((ImageButton) w));
    }

    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void underworld$renderBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        // Centers on a fixed 176 by 166 size. For example, width 400 gives left 112 and height 240
        // gives top 37.
        int left = (screen.width - 176) / 2;
        int top = (screen.height - 166) / 2;

        drawProgress(graphics, left, top);
    }

    /**
     * Reads the shared client progress on every background draw; there is no state of its own.
     */
    private void drawProgress(GuiGraphicsExtractor graphics, int left, int top) {
        float progress = ClientCraftingData.getProgressPercent();
        if (progress <= 0) return;

        int x = left + 134;
        int y = top + 29;
        int w = 18;
        int h = 15;
        // For example, progress 0.5 gives 9 of 18 pixels, and anything below 1/18 truncates to 0
        // and draws nothing.
        int filled = (int) (w * progress);
        if (filled <= 0) return;

        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKPACK_ARROW, x, y, 0.0F, 0.0F, filled, h, w, h);
    }

    @Inject(method = "extractLabels", at = @At("TAIL"))
    private void underworld$renderRestriction(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CallbackInfo ci) {
        // Runs after the vanilla labels, at fixed coordinates 125, 58, using the client's default
        // font.
        CraftingRestrictionRenderer.render(graphics, Minecraft.getInstance().font, 125, 58);
    }
}
