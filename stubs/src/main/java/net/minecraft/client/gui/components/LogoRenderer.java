// Stand-in for Minecraft: net.minecraft.client.gui.components.LogoRenderer.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class LogoRenderer {
    private final boolean keepLogoThroughFade;

    public LogoRenderer(boolean keepLogoThroughFade) {
        this.keepLogoThroughFade = keepLogoThroughFade;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int width, float alpha) {
        extractRenderState(graphics, width, alpha, 30);
    }

    /**
     * Draws nothing here, whereas Minecraft's logo renderer draws the title logo at this offset.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int width, float alpha, int heightOffset) {
    }
}
