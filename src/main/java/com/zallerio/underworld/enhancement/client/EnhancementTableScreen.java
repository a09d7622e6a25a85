/*
 * Client screen for the enhancement table, sized 176 by 166. Every frame it draws the background
 * texture, an error badge when the menu reports that enhancing is not possible, a three-state
 * button, and info lines rebuilt from the menu's input container and scaled to fit a 52-pixel
 * column. A left click on the button plays a click sound and sends the server a request that
 * carries only the container id, and only when the menu allows it. Press state is kept locally and
 * cleared on left-button release.
 */
package com.zallerio.underworld.enhancement.client;

import com.zallerio.underworld.enhancement.EnhancementManager;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.enhancement.network.EnhancementActionPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/** 强化台 GUI 界面 */
public class EnhancementTableScreen extends AbstractContainerScreen<EnhancementTableMenu> {

    /**
     * Background sheet of 256 by 256; the panel sits at its top-left and the button sprites are in
     * the column starting at u = 238.
     */
    private static final Identifier GUI_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/gui/enhancement_table.png");
    private static final Identifier ERROR_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/gui/sprites/enhancement_table/error.png");
    /**
     * Button position is relative to the panel's top-left corner, matching what isHovering
     * expects.
     */
    private static final int BUTTON_X = 133;
    private static final int BUTTON_Y = 30;
    private static final int BUTTON_SIZE = 18;
    private static final int ERROR_X = 102;
    private static final int ERROR_Y = 9;
    /**
     * Set by any left click on the button, even one that sends nothing; only decides which sprite
     * row is drawn.
     */
    private boolean isButtonPressed = false;

    public EnhancementTableScreen(EnhancementTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 166);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int guiX = this.leftPos;
        int guiY = this.topPos;

        // Copies the imageWidth by imageHeight region at (0, 0) of the sheet onto the panel
        // origin.
        graphics.blit(RenderPipelines.GUI_TEXTURED, GUI_TEXTURE, guiX, guiY, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);

        if (!menu.canEnhance()) {
            // The badge file is its own 28 by 21 texture, drawn whole at (102, 9) on the panel.
            graphics.blit(RenderPipelines.GUI_TEXTURED, ERROR_TEXTURE, guiX + ERROR_X, guiY + ERROR_Y, 0.0F, 0.0F, 28, 21, 28, 21);
        }

        // Render button
        boolean hovered = this.isHoveringButton(mouseX, mouseY);
        float u = 238.0F; // Button column in the texture
        float v;
        // Button sprites are stacked 18 pixels apart in the column. The pressed row needs the
        // cursor to still be on the button, so dragging off while held shows the normal row.
        if (this.isButtonPressed && hovered) {
            v = 18.0F; // Pressed state
        } else if (hovered) {
            v = 36.0F; // Hovered state
        } else {
            v = 0.0F; // Normal state
        }
        // Use the loaded GUI texture for button
        graphics.blit(RenderPipelines.GUI_TEXTURED, GUI_TEXTURE, guiX + BUTTON_X, guiY + BUTTON_Y, u, v, BUTTON_SIZE, BUTTON_SIZE, 256, 256);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        // 不绘制标题，只显示强化信息
        renderBrownBoxInfo(graphics);
    }

    /**
     * 绘制强化信息，每行按可用宽度缩放。
     */
    private void renderBrownBoxInfo(GuiGraphicsExtractor graphics) {
        // Rebuilt on every frame, so the text always follows the current contents of the input
        // slots.
        List<EnhancementManager.InfoLine> lines = EnhancementManager.buildInfoLines(this.menu.getInputContainer());
        if (lines.isEmpty()) return;

        int boxX = 7;
        int boxY = 10;
        int maxBoxWidth = 52;
        int maxBoxHeight = 56;
        int lineCount = lines.size();
        // Row spacing shares the 56-pixel box height among the lines with a floor of 7. Three
        // lines give scale 0.78 and 56 / 3 = 18 pixels per row. Nine lines give 0.7 and max(7, 6)
        // = 7, so rows reach 63 pixels, past the box.
        float baseScale = lineCount > 4 ? 0.7F : 0.78F;
        int lineHeight = Math.max(7, maxBoxHeight / Math.max(1, lineCount));

        for (int i = 0; i < lineCount; i++) {
            EnhancementManager.InfoLine info = lines.get(i);
            int textWidth = this.font.width(info.text());
            float scale = baseScale;
            if (textWidth * scale > maxBoxWidth) {
                scale = (float) maxBoxWidth / textWidth;
            }
            int currentY = boxY + i * lineHeight;
            // Translate runs before scale, so the row position stays in unscaled pixels while only
            // the glyphs shrink. Push and pop keep one line's scale from carrying into the next.
            graphics.pose().pushMatrix();
            graphics.pose().translate(boxX, currentY);
            graphics.pose().scale(scale, scale);
            graphics.text(this.font, info.text(), 0, 0, info.color(), false);
            graphics.pose().popMatrix();
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // Any left click on the button is consumed, so the parent never handles it as a slot
        // click, even when enhancing is not allowed.
        if (click.button() == 0 && isHoveringButton(click.x(), click.y())) {
            this.isButtonPressed = true;
            if (this.menu.canEnhance()) {
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
                // The id lets the receiver tell which open container the request is for; no item
                // data goes with it.
                ClientPacketDistributor.sendToServer(new EnhancementActionPayload(this.menu.containerId));
            }
            return true;
        }
        return super.mouseClicked(click, doubled);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent click) {
        // Any left release clears the press, wherever the cursor is, so the button cannot stay
        // stuck down.
        if (click.button() == 0) {
            this.isButtonPressed = false;
        }
        return super.mouseReleased(click);
    }

    private boolean isHoveringButton(double mouseX, double mouseY) {
        // isHovering takes panel-relative bounds and screen coordinates and offsets them by
        // leftPos and topPos itself.
        return this.isHovering(BUTTON_X, BUTTON_Y, BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY);
    }
}
