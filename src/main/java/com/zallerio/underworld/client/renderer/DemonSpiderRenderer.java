/*
 * Renders the demon spider with the vanilla spider model, a 0.8F shadow and a fixed body texture.
 * An eyes layer on top draws a separate glow texture full-bright. It uses a plain
 * LivingEntityRenderState and adds no armor or held-item layers, so no extra state is extracted.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.DemonSpiderEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class DemonSpiderRenderer extends MobRenderer<DemonSpiderEntity, LivingEntityRenderState, SpiderModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/demon_spider/demon_spider.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/demon_spider/demon_spider_glow.png");

    public DemonSpiderRenderer(EntityRendererProvider.Context context) {
        // 0.8F shadow radius, wider than the 0.5F used by the humanoid mobs here.
        super(context, new SpiderModel(context.bakeLayer(ModelLayers.SPIDER)), 0.8F);
        // Anonymous eyes layer whose render type is swapped to this mob's glow texture.
        this.addLayer(new EyesLayer<LivingEntityRenderState, SpiderModel>(this) {
            public RenderType renderType() {
                return RenderTypes.eyes(GLOW_TEXTURE);
            }
        });
    }


    @Override
    public LivingEntityRenderState createRenderState() {
        // A plain living-entity state is enough because the spider model and eyes layer read
        // nothing beyond it.
        return new LivingEntityRenderState();
    }

    public Identifier getTextureLocation(LivingEntityRenderState livingEntityRenderState) {
        // Every render state maps to the same texture.
        return TEXTURE;
    }
}
