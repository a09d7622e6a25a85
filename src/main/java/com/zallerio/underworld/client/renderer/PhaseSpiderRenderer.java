/*
 * Draws the phase spider on the cave spider geometry with a 0.4 shadow radius, a constant body
 * texture and a glow overlay. It uses the generic LivingEntityRenderState, so only the data the
 * base extraction fills reaches the model and layers; no spider-specific fields are added. The
 * eyes layer draws the glow texture over the body each frame.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.PhaseSpiderEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class PhaseSpiderRenderer extends MobRenderer<PhaseSpiderEntity, LivingEntityRenderState, SpiderModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/phase_spider/phase_spider.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/phase_spider/phase_spider_glow.png");

    public PhaseSpiderRenderer(EntityRendererProvider.Context context) {
        // Baked from the cave spider layer, whose geometry is used here in place of the full-size
        // spider's. The smaller 0.4 shadow is set to suit it.
        super(context, new SpiderModel(context.bakeLayer(ModelLayers.CAVE_SPIDER)), 0.4F);
        // The type arguments match the renderer's generic state and SpiderModel, so the eyes layer
        // draws the same model with GLOW_TEXTURE.
        this.addLayer(new EyesLayer<LivingEntityRenderState, SpiderModel>(this) {
            @Override
            public RenderType renderType() {
                return RenderTypes.eyes(GLOW_TEXTURE);
            }
        });
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }
}
