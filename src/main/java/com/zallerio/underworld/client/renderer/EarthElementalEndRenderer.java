/*
 * Renders the end earth elemental with the vanilla zombie model, a 0.5F shadow and a fixed body
 * texture. A glowing overlay from a second texture is drawn by an eyes layer. It adds no armor or
 * held-item layers, and it keeps the default render state extraction, using a fresh
 * ZombieRenderState.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.EarthElementalEndEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class EarthElementalEndRenderer extends MobRenderer<EarthElementalEndEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_end/earth_elemental_end.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_end/earth_elemental_end_glow.png");

    public EarthElementalEndRenderer(EntityRendererProvider.Context context) {
        // The zombie model is baked from the vanilla zombie layer; the texture, not the geometry,
        // sets this mob apart.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // The eyes layer's render type is replaced so it draws this mob's glow texture full-bright
        // over the body.
        this.addLayer(new EyesLayer<ZombieRenderState, ZombieModel<ZombieRenderState>>(this) {
            public RenderType renderType() {
                return RenderTypes.eyes(GLOW_TEXTURE);
            }
        });
    }

    @Override
    public ZombieRenderState createRenderState() {
        // Supplies the zombie state type the model and eyes layer are typed for.
        return new ZombieRenderState();
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        // The same texture is returned for every state.
        return TEXTURE;
    }
}
