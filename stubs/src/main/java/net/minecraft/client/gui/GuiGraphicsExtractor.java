// Stand-in for Minecraft: net.minecraft.client.gui.GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.List;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack();
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * The text, blit and tooltip methods have empty bodies and record nothing, while Minecraft
     * queues them for rendering.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
    }

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight, int color) {
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int textureWidth, int textureHeight,
                           int u, int v, int x, int y, int width, int height) {
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int mouseX, int mouseY) {
    }
}
