// Stand-in for Minecraft: net.minecraft.client.gui.Gui.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.contextualbar.ContextualBarRenderer;
import net.minecraft.world.entity.player.Player;

public class Gui {
    private Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Only the experience level is drawn here, out of Minecraft's many HUD parts.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        extractExperienceLevel(graphics, deltaTracker);
        if (minecraft.player != null) {
            extractFood(graphics, minecraft.player, graphics.guiHeight() - 39, graphics.guiWidth() / 2 + 91);
        }
    }

    private void extractExperienceLevel(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (minecraft.player != null && minecraft.player.experienceLevel > 0) {
            ContextualBarRenderer.extractExperienceLevel(graphics, minecraft.font, minecraft.player.experienceLevel);
        }
    }

    /**
     * Empty here, while Minecraft draws the food bar.
     */
    private void extractFood(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight) {
    }
}
