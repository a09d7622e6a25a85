/*
 * Draws the revenant as an equipped zombie with a glow overlay on a zombie model with a 0.5 shadow
 * radius. The constructor adds three layers in order: armor, held items, then glow.
 * extractRenderState copies armor and hand stacks into the ZombieRenderState and resolves the hand
 * item models for the first two layers to read. The eyes layer draws GLOW_TEXTURE over the result,
 * and the body texture is constant.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.RevenantEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RevenantRenderer extends MobRenderer<RevenantEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/revenant/revenant.png");
    private static final Identifier GLOW_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/revenant/revenant_glow.png");

    public RevenantRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // Armor is baked from the zombie armor layer so it fits the zombie body.
        this.addLayer(new HumanoidArmorLayer<>(this, ArmorModelSet.bake(ModelLayers.ZOMBIE_ARMOR, context.getModelSet(), ZombieModel::new), context.getEquipmentRenderer()));
        this.addLayer(new ItemInHandLayer<>(this));
        // Added after armor and held items, so its glow pass is the last of the three layers. It
        // redraws the model with GLOW_TEXTURE through the eyes render type.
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
    public void extractRenderState(RevenantEntity entity, ZombieRenderState state, float partialTicks) {
        // The base extraction fills pose and animation data first; the lines after it only add
        // equipment.
        super.extractRenderState(entity, state, partialTicks);

        // Copying each armor stack keeps the state separate from the entity, so later inventory
        // changes do not alter this frame.
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();
        // Main hand is always written to the right-hand fields and off hand to the left.
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // Resolves each hand's item model with its third-person context into the state; the item
        // layer renders from these resolved states.
        this.itemModelResolver.updateForLiving(state.rightHandItemState, mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(state.leftHandItemState, offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
