/*
 * Draws the stone earth elemental exactly like the obsidian variant: a zombie model baked with a
 * 0.5 shadow radius, one constant body texture and one glow overlay. The base renderer fills a
 * fresh ZombieRenderState from the entity. The texture lookup then returns TEXTURE whatever that
 * state contains, and the added eyes layer draws GLOW_TEXTURE over the body. Only the two texture
 * paths differ between the two elemental renderers.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.EarthElementalStoneEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class EarthElementalStoneRenderer extends MobRenderer<EarthElementalStoneEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_stone/earth_elemental_stone.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/elemental/earth_elemental_stone/earth_elemental_stone_glow.png");

    public EarthElementalStoneRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // Overrides only renderType, so the eyes layer redraws the shared model with GLOW_TEXTURE
        // rather than the body texture.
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
