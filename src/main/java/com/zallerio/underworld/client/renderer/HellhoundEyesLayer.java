/*
 * Draws a glowing overlay on the hellhound using the wolf model taken from the parent renderer.
 * submit runs once per frame for each hellhound whose state is not invisible. It first poses the
 * shared model for the current state, then submits that model with the glow texture through the
 * eyes render type. Invisible hellhounds get no glow.
 */
package com.zallerio.underworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class HellhoundEyesLayer extends RenderLayer<WolfRenderState, WolfModel> {
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld",
            "textures/entity/monster/hellhound/hellhound_glow.png");
    /**
     * The parent renderer's own model instance, kept so the overlay uses the same geometry as the
     * body.
     */
    private final WolfModel model;

    public HellhoundEyesLayer(RenderLayerParent<WolfRenderState, WolfModel> renderer) {
        super(renderer);
        this.model = renderer.getModel();
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
                       WolfRenderState state, float yRot, float xRot) {
        if (!state.isInvisible) {
            // The model is shared and may hold another entity's pose, so it is re-posed from this
            // state before it is submitted.
            this.model.setupAnim(state);
            // A fixed light value is passed instead of lightCoords, so the glow ignores the
            // surrounding light. Overlay coordinates use 0 for the white-flash amount.
            submitNodeCollector.order(1).submitModel(
                    this.model, state, poseStack,
                    RenderTypes.eyes(GLOW_TEXTURE), 15728880,
                    LivingEntityRenderer.getOverlayCoords(state, 0f),
                    -1, null);
        }
    }
}
