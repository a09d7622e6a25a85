// Stand-in for Minecraft: net.minecraft.client.renderer.special.NoDataSpecialModelRenderer.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;

public interface NoDataSpecialModelRenderer extends SpecialModelRenderer<Void> {
    void submit(ItemDisplayContext displayContext, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
                int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor);
}
