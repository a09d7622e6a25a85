/*
 * Draws the obsidian earth elemental on the stock zombie model, with a fixed body texture and a
 * second glowing pass on top. The constructor bakes the zombie model layer with a 0.5 shadow
 * radius and adds a glow layer. createRenderState hands the base renderer an empty zombie state to
 * fill each frame. getTextureLocation ignores that state, so every obsidian elemental looks the
 * same apart from what the base extraction animates.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.EarthElementalObsidianEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class EarthElementalObsidianRenderer extends MobRenderer<EarthElementalObsidianEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_obsidian/earth_elemental_obsidian.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_obsidian/earth_elemental_obsidian_glow.png");

    public EarthElementalObsidianRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // The anonymous eyes layer draws the same model a second time using GLOW_TEXTURE through
        // the eyes render type, so the glow map sits over the base texture.
        this.addLayer(new EyesLayer<ZombieRenderState, ZombieModel<ZombieRenderState>>(this) {
            @Override
            public RenderType renderType() {
                return RenderTypes.eyes(GLOW_TEXTURE);
            }
        });
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
