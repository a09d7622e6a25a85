// Stand-in for Minecraft: net.minecraft.client.gui.contextualbar.ExperienceBarRenderer.
package net.minecraft.client.gui.contextualbar;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ExperienceBarRenderer implements ContextualBarRenderer {
    private final Minecraft minecraft;

    public ExperienceBarRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Empty here, whereas Minecraft draws the experience bar and its progress.
     */
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    }
}
