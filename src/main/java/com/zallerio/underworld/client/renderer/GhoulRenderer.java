/*
 * Draws the ghoul as an equipped zombie: a zombie model with a 0.5 shadow radius, an armor layer
 * and a held-item layer. Each frame the base class fills a ZombieRenderState. extractRenderState
 * then adds the four armor stacks and both hand items, which those two layers read when they draw.
 * The body texture is constant.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.GhoulEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GhoulRenderer extends MobRenderer<GhoulEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/entity/monster/ghoul/ghoul.png");

    public GhoulRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
        // The armor model set is baked from the zombie armor layer with ZombieModel::new, so worn
        // armor follows the same skeleton as the body.
        this.addLayer(new HumanoidArmorLayer<>(this, ArmorModelSet.bake(ModelLayers.ZOMBIE_ARMOR, context.getModelSet(), ZombieModel::new), context.getEquipmentRenderer()));
        this.addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }

    @Override
    public void extractRenderState(GhoulEntity entity, ZombieRenderState state, float partialTicks) {
        // The base extraction must run first. The lines below only add equipment and item fields
        // and leave the base-filled pose and animation data as it is.
        super.extractRenderState(entity, state, partialTicks);

        // Each stack is copied, so the state keeps its own snapshot and later changes to the
        // entity's stacks do not alter what is drawn from this state.
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();
        // The main hand is always stored as the right hand and the off hand as the left, whichever
        // arm the entity favours.
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // Resolves the item model for each hand into the state's item state with the matching
        // third-person context; the held-item layer renders from these.
        this.itemModelResolver.updateForLiving(state.rightHandItemState, mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(state.leftHandItemState, offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
