/*
 * Draws the hellhound on a HellhoundModel built from the vanilla wolf layer, with a 0.5 shadow
 * radius. The glow comes from HellhoundEyesLayer. After the base class fills a WolfRenderState,
 * extractRenderState forces an angry, standing, tail-raised pose every frame. The same public
 * texture is used for every hellhound.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.client.model.HellhoundModel;
import com.zallerio.underworld.monster.custom.entity.HellhoundEntity;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;

public class HellhoundRenderer extends MobRenderer<HellhoundEntity, WolfRenderState, WolfModel> {
    /**
     * Public so other classes can refer to the hellhound body texture.
     */
    public static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/hellhound/hellhound.png");

    public HellhoundRenderer(EntityRendererProvider.Context context) {
        super(context, new HellhoundModel(context.bakeLayer(ModelLayers.WOLF)), 0.5F);
        this.addLayer(new HellhoundEyesLayer(this));
    }

    @Override
    public WolfRenderState createRenderState() {
        return new WolfRenderState();
    }

    @Override
    public void extractRenderState(HellhoundEntity hellhound, WolfRenderState renderState, float partialTick) {
        super.extractRenderState(hellhound, renderState, partialTick);
        // Set after super so these fixed values overwrite whatever the base extraction put in
        // these fields: always angry, tail angle 1.5, never sitting.
        renderState.isAngry = true;
        renderState.tailAngle = 1.5f;
        renderState.isSitting = false;
    }

    @Override
    public Identifier getTextureLocation(WolfRenderState renderState) {
        return TEXTURE;
    }
}
