/*
 * Renders the bone lord with the vanilla skeleton model, its own body texture and glow texture,
 * and the same three layers as the ancient bone lord: armor, held items, and an eyes overlay.
 * extractRenderState calls the parent extraction first, then snapshots armor and hand stacks into
 * the skeleton state. It also updates both hand item model states, so the armor and in-hand layers
 * have data to draw each frame.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.BoneLordEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;

public class BoneLordRenderer extends MobRenderer<BoneLordEntity, SkeletonRenderState, SkeletonModel<SkeletonRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/bone_lord/bone_lord.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/bone_lord/bone_lord_glow.png");

    public BoneLordRenderer(EntityRendererProvider.Context context) {
        // Skeleton model baked from the vanilla skeleton layer, with a 0.5F shadow radius.
        super(context, new SkeletonModel<>(context.bakeLayer(ModelLayers.SKELETON)), 0.5F);
        // Armor models come from the skeleton armor layer and are drawn with the context's
        // equipment renderer.
        this.addLayer(new HumanoidArmorLayer<>(this, ArmorModelSet.bake(ModelLayers.SKELETON_ARMOR, context.getModelSet(), SkeletonModel::new), context.getEquipmentRenderer()));
        this.addLayer(new ItemInHandLayer(this));
        // Overrides only renderType so the eyes pass uses this mob's glow texture and draws it
        // full-bright.
        this.addLayer(new EyesLayer<SkeletonRenderState, SkeletonModel<SkeletonRenderState>>(this) {
            public RenderType renderType() {
                return RenderTypes.eyes(GLOW_TEXTURE);
            }
        });
    }

    @Override
    public SkeletonRenderState createRenderState() {
        // Returns the skeleton state the model and layers are typed for.
        return new SkeletonRenderState();
    }

    @Override
    public void extractRenderState(BoneLordEntity entity, SkeletonRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        // Armor
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        // Hand items
        var mainHand = entity.getMainHandItem();
        var offHand = entity.getOffhandItem();
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // Main hand feeds the right-hand item state and offhand the left, each resolved in its
        // third-person display context.
        this.itemModelResolver.updateForLiving(state.rightHandItemState, mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(state.leftHandItemState, offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(SkeletonRenderState state) {
        return TEXTURE;
    }
}
