/*
 * Renders the netherspawn silver fish with the vanilla silverfish model, baked from the silverfish
 * layer, and a fixed skin from the underworld namespace. Each frame it creates a plain living
 * render state and returns the same texture for every state, so nothing about the entity's
 * condition changes its look.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.NetherspawnSilverFishEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.silverfish.SilverfishModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Netherspawn silver fish: the silverfish model with its own skin, and no extra layers.
 */
public class NetherspawnSilverFishRenderer extends MobRenderer<NetherspawnSilverFishEntity, LivingEntityRenderState, SilverfishModel> {
    /**
     * One texture serves every instance; the path is resolved under the underworld namespace.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/netherspawn_silver_fish/netherspawn_silver_fish.png");

    public NetherspawnSilverFishRenderer(EntityRendererProvider.Context context) {
        // Shadow radius 0.3F, the same for all three silver fish variants.
        super(context, new SilverfishModel(context.bakeLayer(ModelLayers.SILVERFISH)), 0.3F);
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
