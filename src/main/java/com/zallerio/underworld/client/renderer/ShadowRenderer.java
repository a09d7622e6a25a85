/*
 * Draws the shadow mob on the client using the vanilla zombie body model, a zombie-shaped armour
 * layer and a held-item layer, all skinned with one fixed texture. Each frame, createRenderState
 * supplies an empty ZombieRenderState and extractRenderState fills it from the entity. The two
 * layers added in the constructor then read the equipment and hand fields from that state rather
 * than from the entity.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.monster.custom.entity.ShadowEntity;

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

public class ShadowRenderer extends MobRenderer<ShadowEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "underworld", "textures/entity/monster/shadow/shadow.png");

    public ShadowRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius handed to MobRenderer. The body reuses the baked vanilla
        // zombie layer, so the texture below must follow the zombie UV layout.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
        // Armour is baked from the zombie armour layers so it lines up with the zombie body. The
        // layer draws whatever extractRenderState stores in the four equipment fields.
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
    public void extractRenderState(ShadowEntity entity, ZombieRenderState state, float partialTicks) {
        // The superclass fills the common living-entity fields first, and the lines below then set
        // the equipment and hand fields the two layers depend on.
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
        // The main hand maps to the right-hand slot and the off hand to the left. The resolver
        // fills the item render states that ItemInHandLayer draws.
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
