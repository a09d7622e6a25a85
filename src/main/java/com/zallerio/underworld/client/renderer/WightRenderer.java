/*
 * Draws the wight mob with the vanilla zombie model, an armour layer and a held-item layer, always
 * using one texture. The game creates a ZombieRenderState, extractRenderState copies the entity's
 * four armour slots and both hands into it, and the layers registered in the constructor render
 * from that state.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.WightEntity;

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

/**
 * 尸妖实体渲染器
 */
public class WightRenderer extends MobRenderer<WightEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "underworld", "textures/entity/monster/wight/wight.png");

    public WightRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.5f, and the model is the baked vanilla zombie layer, so wight.png
        // has to match zombie UV coordinates.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
        // Armour models come from the zombie armour layers so they fit this body. They render the
        // head, chest, legs and feet stacks set in extractRenderState.
        addLayer(new HumanoidArmorLayer<>(
                this,
                ArmorModelSet.bake(
                        ModelLayers.ZOMBIE_ARMOR,
                        context.getModelSet(),
                        ZombieModel::new
                ),
                context.getEquipmentRenderer()
        ));
        addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }

    @Override
    public void extractRenderState(WightEntity entity, ZombieRenderState state, float partialTicks) {
        // This runs before the overrides below, so the armour and hand values written here are the
        // ones the layers see.
        super.extractRenderState(entity, state, partialTicks);

        // 提取盔甲状态
        state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();

        // 提取手持物品渲染状态
        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();
        state.rightHandItemStack = mainHand.copy();
        state.leftHandItemStack = offHand.copy();
        // The main hand goes to the right-hand item state and the off hand to the left. These
        // resolved states are what ItemInHandLayer actually draws.
        this.itemModelResolver.updateForLiving(
                state.rightHandItemState, mainHand,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        this.itemModelResolver.updateForLiving(
                state.leftHandItemState, offHand,
                ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }

}
