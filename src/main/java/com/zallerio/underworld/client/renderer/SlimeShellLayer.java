/*
 * Draws a second, larger slime cube around a slime-like mob's body, translucent and using the same
 * texture as the owning renderer. The layer bakes its own outer model once, when it is built. On
 * each submit it poses that model from the shared slime render state and queues it, unless the mob
 * is invisible.
 */
package com.zallerio.underworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * Draws the translucent outer cube of a slime-like mob from the same texture as its body.
 */
public class SlimeShellLayer extends RenderLayer<SlimeRenderState, SlimeModel> {
    private final SlimeModel model;
    private final Identifier texture;

    public SlimeShellLayer(RenderLayerParent<SlimeRenderState, SlimeModel> renderer, EntityModelSet modelSet, Identifier texture) {
        super(renderer);
        // This model is separate from the parent's and is baked from the outer slime layer, so
        // posing it never changes the body model.
        this.model = new SlimeModel(modelSet.bakeLayer(ModelLayers.SLIME_OUTER));
        this.texture = texture;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
                       SlimeRenderState state, float yRot, float xRot) {
        // Invisible mobs get no shell; the check reads the flag that was already filled into the
        // render state.
        if (!state.isInvisible) {
            this.model.setupAnim(state);
            // Order 1 draws the shell after the inner body, so the body shows through it.
            submitNodeCollector.order(1).submitModel(
                    this.model, state, poseStack,
                    RenderTypes.entityTranslucent(this.texture), lightCoords,
                    LivingEntityRenderer.getOverlayCoords(state, 0f),
                    -1, null);
        }
    }
}
