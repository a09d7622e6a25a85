/*
 * Screen for TieredCraftingMenu. It draws a fixed 176x166 background and a progress arrow whose
 * width follows ClientCraftingData's progress fraction. Under the default labels it hands
 * restriction or experience-preview text to CraftingRestrictionRenderer, passing slot 0's stack.
 * Slot 0 is treated as the result slot both there and in isHoveringResultSlot. Closing the screen
 * clears the shared client progress before the normal close runs.
 */
package com.zallerio.underworld.client.gui;

import com.zallerio.underworld.client.ClientCraftingData;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * 分级工作台屏幕
 */
public class TieredCraftingScreen extends AbstractContainerScreen<TieredCraftingMenu> {
    
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/gui/tiered_crafting.png");
    private static final Identifier CRAFTING_ARROW = Identifier.fromNamespaceAndPath("underworld", "textures/gui/crafting_arrow.png");
    
    public TieredCraftingScreen(TieredCraftingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
    
    public boolean isHoveringResultSlot() {
        // Reference comparison with slot 0, so this is true only while the mouse is over that
        // exact slot.
        return this.hoveredSlot != null && this.hoveredSlot == this.menu.getSlot(0);
    }
    
    @Override
    public void onClose() {
        // Clears the client-side crafting progress so the next screen opened does not start from a
        // leftover arrow value.
        ClientCraftingData.clearProgress();
        super.onClose();
    }
    
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int guiX = (this.width - this.imageWidth) / 2;
        int guiY = (this.height - this.imageHeight) / 2;
        
        // 绘制背景
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, guiX, guiY, 0.0F, 0.0F, 176, 166, 256, 256);
        
        // 绘制动态箭头
        drawProgressArrow(graphics, guiX, guiY);
    }
    
    private void drawProgressArrow(GuiGraphicsExtractor graphics, int guiLeft, int guiTop) {
        // Progress is a fraction where 1 means a full arrow; zero or negative values draw nothing.
        float progress = ClientCraftingData.getProgressPercent();
        if (progress <= 0.0F) {
            return;
        }

        int arrowX = guiLeft + 88;
        int arrowY = guiTop + 34;

        // 使用百分比计算宽度
        int width = (int)(24.0F * progress);
        if (width <= 0) return;

        // 使用 blit 绘制指定范围的纹理
        // 24x17 是纹理总尺寸
        // width x 17 是绘制和采样的区域
        graphics.blit(RenderPipelines.GUI_TEXTURED, 
                CRAFTING_ARROW, 
                arrowX, arrowY, 
                0, 0, 
                width, 17, 
                24, 17);
    }
    
    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        // 绘制默认标签
        super.extractLabels(graphics, mouseX, mouseY);
        
        // 绘制限制信息
        int resultX = 82;
        int y = 58;
        
        // 获取当前输出槽的物品
        var resultStack = this.menu.getSlot(0).getItem();
        // Slot 0's current stack drives the experience preview; the text starts at (82, 58)
        // relative to the GUI corner.
        CraftingRestrictionRenderer.render(graphics, this.font, resultX, y, resultStack);
    }
}
