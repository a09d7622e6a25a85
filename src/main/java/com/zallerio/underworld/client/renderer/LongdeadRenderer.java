/*
 * Draws the longdead on the stock skeleton model with a 0.5 shadow radius, plus armor and
 * held-item layers. The base class fills a SkeletonRenderState. extractRenderState then adds
 * copies of the armor slots and hand items and resolves the hand item models, which the two layers
 * read. The body texture is constant.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.LongdeadEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class LongdeadRenderer extends MobRenderer<LongdeadEntity, SkeletonRenderState, SkeletonModel<SkeletonRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/longdead/longdead.png");

    public LongdeadRenderer(EntityRendererProvider.Context context) {
        super(context, new SkeletonModel<>(context.bakeLayer(ModelLayers.SKELETON)), 0.5F);
        // Armor uses the skeleton armor layer and SkeletonModel::new, matching the thinner
        // skeleton limbs instead of the zombie ones.
        this.addLayer(new HumanoidArmorLayer<>(this, ArmorModelSet.bake(ModelLayers.SKELETON_ARMOR, context.getModelSet(), SkeletonModel::new), context.getEquipmentRenderer()));
        this.addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public SkeletonRenderState createRenderState() {
        return new SkeletonRenderState();
    }

    @Override
    public void extractRenderState(LongdeadEntity entity, SkeletonRenderState state, float partialTicks) {
        // Must come before the equipment lines, which fill only fields the base pass leaves for
        // subclasses.
        super.extractRenderState(entity, state, partialTicks);

        // Copied so the state holds a snapshot that stays fixed even if the entity's equipment
        // changes before the frame is drawn.
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();
        // Main-hand stack always maps to the right hand and off-hand to the left.
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // Resolves each hand's item model in third-person context into the state for
        // ItemInHandLayer.
        this.itemModelResolver.updateForLiving(state.rightHandItemState, mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(state.leftHandItemState, offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(SkeletonRenderState state) {
        return TEXTURE;
    }
}
