package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.PuddingEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.resources.Identifier;

/**
 * Pudding: the slime model with its own skin, and a translucent outer shell.
 */
public class PuddingRenderer extends MobRenderer<PuddingEntity, SlimeRenderState, SlimeModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/pudding/pudding.png");

    public PuddingRenderer(EntityRendererProvider.Context context) {
        // The entity keeps a fixed 0.51 cube, the size of a small slime, so the model is not
        // scaled. Shadow radius 0.25F.
        super(context, new SlimeModel(context.bakeLayer(ModelLayers.SLIME)), 0.25F);
        this.addLayer(new SlimeShellLayer(this, context.getModelSet(), TEXTURE));
    }

    @Override
    public SlimeRenderState createRenderState() {
        return new SlimeRenderState();
    }

    @Override
    public Identifier getTextureLocation(SlimeRenderState state) {
        return TEXTURE;
    }
}
