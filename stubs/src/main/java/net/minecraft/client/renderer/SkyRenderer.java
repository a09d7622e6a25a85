// Stand-in for Minecraft: net.minecraft.client.renderer.SkyRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.sprite.AtlasManager;
import net.minecraft.world.level.MoonPhase;

public class SkyRenderer implements AutoCloseable {
    private final TextureManager textureManager;
    private final AtlasManager atlasManager;

    public SkyRenderer(TextureManager textureManager, AtlasManager atlasManager) {
        this.textureManager = textureManager;
        this.atlasManager = atlasManager;
    }

    /**
     * In this stub nothing is drawn: only the empty moon step runs, unlike Minecraft, which also
     * draws the sun and stars.
     */
    public void renderSunMoonAndStars(PoseStack poseStack, float sunAngle, float moonAngle, float starAngle,
                                      MoonPhase moonPhase, float rainBrightness, float starBrightness) {
        poseStack.pushPose();
        renderMoon(moonPhase, rainBrightness, poseStack);
        poseStack.popPose();
    }

    private void renderMoon(MoonPhase moonPhase, float rainBrightness, PoseStack poseStack) {
    }

    @Override
    public void close() {
    }
}
