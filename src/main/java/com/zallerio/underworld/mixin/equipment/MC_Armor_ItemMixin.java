/*
 * Rewrites the properties of the vanilla armor pieces while the item registry is being filled. The
 * handler runs at the start of each registerItem(String, Properties) call and checks the item id
 * against a fixed list of helmet, chestplate, leggings and boots ids. On a match it passes the
 * properties to applyArmorProps with a durability, armor value and enchantability chosen for that
 * piece. That helper changes the builder in place and attaches an attribute-modifier component, so
 * the registered item carries the new numbers. Ids not in the list leave the properties untouched.
 */
package com.zallerio.underworld.mixin.equipment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Items.class)
public class MC_Armor_ItemMixin {

    /**
     * Swaps the Properties argument before registerItem uses it, and captures the String id from
     * the same call so the choice can depend on the item being registered. The ids are tested in
     * turn and the first match returns, so each id maps to exactly one set of numbers.
     */
    @ModifyVariable(
            method = "registerItem(Ljava/lang/String;Lnet/minecraft/world/item/Item$Properties;)Lnet/minecraft/world/item/Item;",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static Item.Properties modifyArmorProperties(Item.Properties p, String id) {
        if ("turtle_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 40, 1.7, 1);
        if ("leather_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 20, 0.9, 1);
        if ("leather_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 32, 1.4, 1);
        if ("leather_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 28, 1.2, 1);
        if ("leather_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 16, 0.8, 1);

        if ("copper_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 40, 1.7, 28);
        if ("copper_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 64, 2.5, 28);
        if ("copper_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 56, 2.2, 28);
        if ("copper_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 32, 1.4, 28);

        if ("golden_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 40, 1.5, 40);
        if ("golden_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 64, 2.2, 40);
        if ("golden_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 56, 2.0, 40);
        if ("golden_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 32, 1.2, 40);

        if ("chainmail_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 30, 1.5, 28);
        if ("chainmail_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 48, 2.2, 28);
        if ("chainmail_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 42, 2.0, 28);
        if ("chainmail_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 24, 1.2, 28);

        if ("iron_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 80, 1.8, 28);
        if ("iron_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 128, 2.7, 28);
        if ("iron_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 112, 2.4, 28);
        if ("iron_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 64, 1.5, 28);

        // Diamond and netherite pieces get durability 20 and enchantability 1 in every slot, while
        // iron reaches 128 on the chestplate. Netherite still has the highest armor value in each
        // of the four slots.
        if ("diamond_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 20, 1.9, 1);
        if ("diamond_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 20, 2.9, 1);
        if ("diamond_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 20, 2.5, 1);
        if ("diamond_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 20, 1.5, 1);

        if ("netherite_helmet".equals(id)) return applyArmorProps(p, EquipmentSlot.HEAD, 20, 2.1, 1);
        if ("netherite_chestplate".equals(id)) return applyArmorProps(p, EquipmentSlot.CHEST, 20, 3.2, 1);
        if ("netherite_leggings".equals(id)) return applyArmorProps(p, EquipmentSlot.LEGS, 20, 2.8, 1);
        if ("netherite_boots".equals(id)) return applyArmorProps(p, EquipmentSlot.FEET, 20, 1.7, 1);

        // Any id outside the list, including every non-armor item, gets the argument back
        // unchanged.
        return p;
    }

    /**
     * Mutates p in place and returns it with the component set. The builder methods return the
     * same object, which is why their results can be ignored. Example: iron_chestplate gives
     * durability 128, enchantability 28 and one armor modifier of +2.7 for the chest slot.
     */
    private static Item.Properties applyArmorProps(Item.Properties p, EquipmentSlot slot, int durability, double armorValue, int enchantability) {
        p.durability(durability);
        p.enchantable(enchantability);

        // The id depends only on the slot. CHEST gives underworld:armor_chest, so all chestplates
        // share one modifier id while the four slots keep distinct ids and a worn set adds four
        // separate modifiers.
        Identifier modifierId = Identifier.fromNamespaceAndPath("underworld", "armor_" + slot.getName());

        // The component holds only this one entry, so the item's attribute modifiers consist of
        // the armor value alone and list no toughness or other attribute. ADD_VALUE adds
        // armorValue directly to the wearer's armor, and bySlot limits it to the slot the piece is
        // worn in.
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(
                        Attributes.ARMOR,
                        new AttributeModifier(modifierId, armorValue, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.bySlot(slot)
                )
                .build();

        return p.component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
    }
}
