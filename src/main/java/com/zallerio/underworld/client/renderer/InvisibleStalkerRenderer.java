/*
 * Draws the invisible stalker as an equipped zombie whose body is always drawn translucent. The
 * constructor adds armor and held-item layers on a zombie model with a 0.5 shadow radius.
 * extractRenderState fills the state fields those layers read, copying the four armor slots and
 * both hand stacks and resolving the hand item models. getRenderType then replaces the base choice
 * of render type with a translucent one built from the constant texture.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.InvisibleStalkerEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class InvisibleStalkerRenderer
        extends MobRenderer<InvisibleStalkerEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld",
            "textures/entity/monster/invisible_stalker/invisible_stalker.png");

    public InvisibleStalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // Armor geometry is baked from the zombie armor layer so it fits the zombie body.
        this.addLayer(new HumanoidArmorLayer<>(this,
                ArmorModelSet.bake(ModelLayers.ZOMBIE_ARMOR, context.getModelSet(), ZombieModel::new),
                context.getEquipmentRenderer()));
        this.addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }

    @Override
    public void extractRenderState(InvisibleStalkerEntity entity, ZombieRenderState state, float partialTicks) {
        // Runs first so the base pose and visibility data are in place before the equipment fields
        // are added.
        super.extractRenderState(entity, state, partialTicks);

        // Copies give the state its own stacks, independent of later changes to the entity's
        // inventory before drawing.
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();
        // Main hand goes to the right-hand fields and off hand to the left, with no check of the
        // entity's favoured arm.
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // Fills each hand's item render state in third-person context; ItemInHandLayer draws from
        // these.
        this.itemModelResolver.updateForLiving(state.rightHandItemState, mainHand,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(state.leftHandItemState, offHand,
                ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }

    @Override
    protected @Nullable RenderType getRenderType(ZombieRenderState state, boolean isBodyVisible,
            boolean forceTransparent, boolean appearGlowing) {
        // isBodyVisible, forceTransparent and appearGlowing are never read, so the same
        // translucent type is returned for every state. The body texture is the one drawn, with
        // its alpha blended.
        Identifier texture = getTextureLocation(state);
        return RenderTypes.entityTranslucent(texture);
    }
}
