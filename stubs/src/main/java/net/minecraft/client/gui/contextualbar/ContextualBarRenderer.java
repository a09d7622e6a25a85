// Stand-in for Minecraft: net.minecraft.client.gui.contextualbar.ContextualBarRenderer.
package net.minecraft.client.gui.contextualbar;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public interface ContextualBarRenderer {
    void extractBackground(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);

    default void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    }

    static void extractExperienceLevel(GuiGraphicsExtractor graphics, Font font, int experienceLevel) {
        Component text = Component.translatable("gui.experience.level", experienceLevel);
        int x = (graphics.guiWidth() - font.width(text)) / 2;
        int y = graphics.guiHeight() - 24 - 9 - 2;
        // Draws the green level once, whereas Minecraft first draws four black copies offset by
        // one pixel to outline it.
        graphics.text(font, text, x, y, 0xFF80FF20, false);
    }
}
