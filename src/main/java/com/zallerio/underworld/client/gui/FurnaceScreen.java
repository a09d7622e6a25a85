/*
 * Container screen for FurnaceMenu. Each frame it reads fuel and cooking values from the menu and
 * draws the background texture, a flame icon that shrinks as fuel burns down, and an arrow that
 * grows with cooking progress. After the default labels, it lists the menu's recipe warnings as
 * red lines. Background work happens in extractBackground at screen coordinates. Text in
 * extractLabels is placed relative to the GUI's top-left corner.
 */
package com.zallerio.underworld.client.gui;

import com.zallerio.underworld.furnace.menu.FurnaceMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * 熔炉 GUI 界面
 * 绘制熔炉界面背景和动画效果
 */
public class FurnaceScreen extends AbstractContainerScreen<FurnaceMenu> {
    
    private static final boolean DEBUG = false;
    
    /**
     * The texture sheet is 256x256; only its top-left imageWidth x imageHeight region is drawn as
     * the background.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/gui/furnace.png");
    private static final Identifier LIT_PROGRESS = Identifier.fromNamespaceAndPath("underworld", "textures/gui/sprites/container/furnace/lit_progress.png");
    private static final Identifier BURN_PROGRESS = Identifier.fromNamespaceAndPath("underworld", "textures/gui/sprites/container/furnace/burn_progress.png");

    public FurnaceScreen(FurnaceMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Centres the GUI on screen; all icon offsets below are added to this corner.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        // 使用完整尺寸和纹理尺寸，避免拉伸
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
        
        // 获取进度数据
        int burnTime = this.menu.getBurnTime();
        int maxBurnTime = this.menu.getMaxBurnTime();
        
        // 绘制点火图标 (Lit Progress)
        if (maxBurnTime > 0 && burnTime > 0) {
            // 图标逻辑动画：高度缩小 (0~14)
            // 锚点变换：向下移动 (14 - height)
            int height = burnTime * 14 / maxBurnTime;
            graphics.blit(RenderPipelines.GUI_TEXTURED, LIT_PROGRESS, x + 56, y + 36 + (14 - height), 0.0F, 14 - height, 14, height, 14, 14);
        }
        
        // 绘制进度箭头 (Burn Progress)
        int cookTime = this.menu.getCookTime();
        int cookTimeTotal = this.menu.getCookTimeTotal();
        if (cookTimeTotal > 0) {
            // Multiplying before dividing keeps precision: cookTime 100 of 200 gives 12 of the
            // arrow's 24 pixels, while dividing first would give 0.
            int progress = cookTime * 24 / cookTimeTotal;
            if (progress > 0) {
                // Draws only the leftmost progress columns of the 24x16 arrow texture, so the
                // arrow fills left to right.
                graphics.blit(RenderPipelines.GUI_TEXTURED, BURN_PROGRESS, x + 79, y + 34, 0.0F, 0.0F, progress, 16, 24, 16);
            }
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        super.extractLabels(graphics, mouseX, mouseY);
        
        // 绘制配方警告
        int warningCount = this.menu.getWarningCount();
        // Warnings stack 11 pixels apart, starting at (100, 60) relative to the GUI corner, one
        // per index up to the menu's count.
        for (int i = 0; i < warningCount; i++) {
            Component warning = this.menu.getWarning(i);
            graphics.text(this.minecraft.font, warning, 100, 60 + i * 11, 0xFFFF5555, false);
        }
    }
}
