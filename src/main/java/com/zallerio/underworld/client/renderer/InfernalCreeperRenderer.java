package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.InfernalCreeperEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.creeper.CreeperModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

/**
 * Infernal creeper: the creeper model with its own skin. Its fuse is kept on the server only, so
 * the state's swelling stays at rest.
 */
public class InfernalCreeperRenderer extends MobRenderer<InfernalCreeperEntity, CreeperRenderState, CreeperModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/infernal_creeper/infernal_creeper.png");

    public InfernalCreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new CreeperModel(context.bakeLayer(ModelLayers.CREEPER)), 0.5F);
    }

    @Override
    public CreeperRenderState createRenderState() {
        return new CreeperRenderState();
    }

    @Override
    public Identifier getTextureLocation(CreeperRenderState state) {
        return TEXTURE;
    }
}
