/*
 * Swaps the item factories handed to a NeoForge deferred item register, so that sixteen armor
 * pieces, picked by their registry path, are built with durability, enchantability and attributes
 * fixed here. A ModifyVariable at the head of registerItem(String, Function) replaces the factory
 * argument before the register uses it. For a matched name, the new factory never calls the
 * original one. It applies humanoidArmor with the matching material and type, then passes the
 * properties through applyArmorProps, which overwrites durability, enchantability and the
 * attribute modifier component. Names that match nothing keep their original factory.
 */
package com.zallerio.underworld.mixin.equipment;

import com.zallerio.underworld.registry.Underworld_ArmorMaterials;

import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 拦截 DeferredRegister 在注册物品前执行的工厂方法。
 * 保持原有的 Lambda 签名（依赖 Item.Properties）。
 */
@Mixin(DeferredRegister.Items.class)
public class UW_Armor_ItemMixin {

    /**
     * argsOnly with the captured String parameter lets the handler see the item name next to the
     * factory; remap = false leaves the target method name unmapped.
     */
    @ModifyVariable(
            method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;)Lnet/neoforged/neoforge/registries/DeferredItem;",
            at = @At("HEAD"),
            argsOnly = true,
            remap = false
    )
    private static Function<Item.Properties, ? extends Item> modifyUWArmorFactory(Function<Item.Properties, ? extends Item> originalFactory, String name) {

        // ==================== 1. 白银护甲 (Silver) ====================
        if ("silver_helmet".equals(name)) {
            // Matching is by exact path with equals and does not check the register's namespace;
            // the returned factory always builds a plain Item.
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.HELMET), EquipmentSlot.HEAD, 40, 1.7, 0.0, 0.0, 28));
        }
        if ("silver_chestplate".equals(name)) {
            // Example: the silver chestplate gets 64 durability, enchantability 28 and one
            // modifier, underworld:armor_chest, of +2.5 armor; toughness and knockback are 0.0 and
            // add nothing.
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.CHESTPLATE), EquipmentSlot.CHEST, 64, 2.5, 0.0, 0.0, 28));
        }
        if ("silver_leggings".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.LEGGINGS), EquipmentSlot.LEGS, 56, 2.2, 0.0, 0.0, 28));
        }
        if ("silver_boots".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.BOOTS), EquipmentSlot.FEET, 32, 1.4, 0.0, 0.0, 28));
        }

        // ==================== 2. 古老金属护甲 (Ancient Metal) ====================
        if ("ancient_metal_helmet".equals(name)) {
            // Each tier quadruples durability per slot (helmet 40, 160, 640, 2560). Toughness is
            // 1.0 for ancient metal, 2.0 for mithril and 3.0 for adamantium; silver has none.
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.HELMET), EquipmentSlot.HEAD, 160, 1.9, 1.0, 0.0, 35));
        }
        if ("ancient_metal_chestplate".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.CHESTPLATE), EquipmentSlot.CHEST, 256, 2.9, 1.0, 0.0, 35));
        }
        if ("ancient_metal_leggings".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.LEGGINGS), EquipmentSlot.LEGS, 224, 2.5, 1.0, 0.0, 35));
        }
        if ("ancient_metal_boots".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.BOOTS), EquipmentSlot.FEET, 128, 1.5, 1.0, 0.0, 35));
        }

        // ==================== 3. 秘银护甲 (Mithril) ====================
        if ("mithril_helmet".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.HELMET), EquipmentSlot.HEAD, 640, 2.1, 2.0, 0.0, 53));
        }
        if ("mithril_chestplate".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.CHESTPLATE), EquipmentSlot.CHEST, 1024, 3.2, 2.0, 0.0, 53));
        }
        if ("mithril_leggings".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.LEGGINGS), EquipmentSlot.LEGS, 896, 2.8, 2.0, 0.0, 53));
        }
        if ("mithril_boots".equals(name)) {
            return p -> new Item(applyArmorProps(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.BOOTS), EquipmentSlot.FEET, 512, 1.7, 2.0, 0.0, 53));
        }

        // ==================== 4. 神金护甲 (Adamantium) ====================
        if ("adamantium_helmet".equals(name)) {
            // Only the adamantium pieces call fireResistant, and it runs before humanoidArmor on
            // the same Properties.
            return p -> new Item(applyArmorProps(
                    p.fireResistant()
                            .humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.HELMET),
                    EquipmentSlot.HEAD,
                    2560, 2.3, 3.0, 0.1, 80)
            );
        }
        if ("adamantium_chestplate".equals(name)) {
            return p -> new Item(applyArmorProps(
                    p.fireResistant()
                            .humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.CHESTPLATE),
                    EquipmentSlot.CHEST,
                    4096, 3.5, 3.0, 0.1, 80)
            );
        }
        if ("adamantium_leggings".equals(name)) {
            return p -> new Item(applyArmorProps(
                    p.fireResistant()
                            .humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.LEGGINGS),
                    EquipmentSlot.LEGS,
                    3584, 3.1, 3.0, 0.1, 80)
            );
        }
        if ("adamantium_boots".equals(name)) {
            return p -> new Item(applyArmorProps(
                    p.fireResistant()
                            .humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.BOOTS),
                    EquipmentSlot.FEET,
                    2048, 1.9, 3.0, 0.1, 80)
            );
        }

        // 默认返回原版工厂（非护甲类物品不受影响）
        return originalFactory;
    }

    // ==================== 统一的护甲属性配置工具方法 ====================
    private static Item.Properties applyArmorProps(
            Item.Properties p,
            EquipmentSlot slot,
            int durability,
            double armorValue,
            double toughness,
            double knockbackResistance,
            int enchantability
    ) {
        // 1. 设置基础属性
        p.durability(durability);
        // Both values are written after humanoidArmor has already run on these Properties, so they
        // replace any durability and enchantability the armor material supplied.
        p.enchantable(enchantability);

        // 2. 设置盔甲值属性
        EquipmentSlotGroup slotGroup = EquipmentSlotGroup.bySlot(slot);
        // The builder starts empty, so the component written at the end holds only the modifiers
        // added here and replaces any the armor call attached. A piece with all three stats at
        // zero ends with an empty modifier set.
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();

        // Each stat gets a modifier only when it is positive, so zero or negative values add
        // nothing.
        if (armorValue > 0) {
            // The identifier depends only on the slot, such as underworld:armor_head, so every
            // helmet of every material uses the same id for its armor modifier.
            Identifier armorId = Identifier.fromNamespaceAndPath("underworld", "armor_" + slot.getName());
            builder.add(Attributes.ARMOR,
                    new AttributeModifier(armorId, armorValue, AttributeModifier.Operation.ADD_VALUE),
                    slotGroup);
        }

        // 3. 设置盔甲韧性
        if (toughness > 0) {
            Identifier toughnessId = Identifier.fromNamespaceAndPath("underworld", "armor_toughness_" + slot.getName());
            // ADD_VALUE adds the amount straight onto the wearer's toughness, for example +3.0 for
            // each adamantium piece.
            builder.add(Attributes.ARMOR_TOUGHNESS,
                    new AttributeModifier(toughnessId, toughness, AttributeModifier.Operation.ADD_VALUE),
                    slotGroup);
        }

        // 4. 设置击退抗性
        if (knockbackResistance > 0) {
            Identifier kbId = Identifier.fromNamespaceAndPath("underworld", "armor_knockback_resistance_" + slot.getName());
            // Knockback resistance uses the same ADD_VALUE rule; it is nonzero only for
            // adamantium, so four pieces give 4 × 0.1 = 0.4.
            builder.add(Attributes.KNOCKBACK_RESISTANCE,
                    new AttributeModifier(kbId, knockbackResistance, AttributeModifier.Operation.ADD_VALUE),
                    slotGroup);
        }

        // 统一写入最终的属性修改器组件
        return p.component(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());
    }
}
