/*
 * Defines four armor materials as constants. Each combines a durability multiplier, a defense map
 * from makeDefense, enchantability, an equip sound, toughness, knockback resistance, a repair item
 * tag from Underworld_ItemTags and an asset key from createAssetKey. Both helpers run while the
 * constants initialise, and reading any constant first loads Underworld_ItemTags.
 */
package com.zallerio.underworld.registry;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * All four materials pass the same defense values, so their armor points match. They differ only
 * in durability, enchantability, sound, toughness and knockback resistance. The first argument is
 * multiplied by each piece's base durability; for example, a SILVER helmet gets 11 × 4 = 44.
 */
public class Underworld_ArmorMaterials {
    /**
     * Builds the key underworld:<name> in the equipment asset registry. The client uses this key
     * to find the model and textures of the worn armor.
     */
    private static ResourceKey<EquipmentAsset> createAssetKey(String name) {
        return ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("underworld", name));
    }

    /**
     * 白银盔甲: 耐久系数4, 防御[1,2,3,1,3], 附魔28, 音效IRON, 无护甲韧性/击退抗性
     * 修复材料: Underworld_ItemTags.REPAIRS_SILVER_ARMOR
     */
    public static final ArmorMaterial SILVER = new ArmorMaterial(
            4,
            makeDefense(1, 2, 3, 1, 3),
            28,
            SoundEvents.ARMOR_EQUIP_IRON,
            0.0F,
            0.0F,
            Underworld_ItemTags.REPAIRS_SILVER_ARMOR,
            createAssetKey("silver")
    );

    /**
     * 远古金属盔甲: 耐久系数15, 防御[1,2,3,1,3], 附魔35, 音效IRON, 护甲韧性1.0
     * 修复材料: Underworld_ItemTags.REPAIRS_ANCIENT_METAL_ARMOR
     */
    public static final ArmorMaterial ANCIENT_METAL = new ArmorMaterial(
            15,
            makeDefense(1, 2, 3, 1, 3),
            35,
            SoundEvents.ARMOR_EQUIP_IRON,
            1.0F,
            0.0F,
            Underworld_ItemTags.REPAIRS_ANCIENT_METAL_ARMOR,
            createAssetKey("ancient_metal")
    );

    /**
     * 秘银盔甲: 耐久系数59, 防御[1,2,3,1,3], 附魔53, 音效DIAMOND, 护甲韧性2.0
     * 修复材料: Underworld_ItemTags.REPAIRS_MITHRIL_ARMOR
     */
    public static final ArmorMaterial MITHRIL = new ArmorMaterial(
            59,
            makeDefense(1, 2, 3, 1, 3),
            53,
            SoundEvents.ARMOR_EQUIP_DIAMOND,
            2.0F,
            0.0F,
            Underworld_ItemTags.REPAIRS_MITHRIL_ARMOR,
            createAssetKey("mithril")
    );

    /**
     * 精钢盔甲: 耐久系数235, 防御[1,2,3,1,3], 附魔80, 音效NETHERITE, 护甲韧性3.0, 击退抗性0.1
     * 修复材料: Underworld_ItemTags.REPAIRS_ADAMANTIUM_ARMOR
     */
    public static final ArmorMaterial ADAMANTIUM = new ArmorMaterial(
            235,
            makeDefense(1, 2, 3, 1, 3),
            80,
            SoundEvents.ARMOR_EQUIP_NETHERITE,
            3.0F,
            0.1F,
            Underworld_ItemTags.REPAIRS_ADAMANTIUM_ARMOR,
            createAssetKey("adamantium")
    );

    /**
     * 创建防御属性映射
     * @param boots 靴子防御值
     * @param legs 护腿防御值
     * @param chest 胸甲防御值
     * @param helm 头盔防御值
     * @param body 马铠防御值（骑乘用）
     */
    private static Map<ArmorType, Integer> makeDefense(int boots, int legs, int chest, int helm, int body) {
        // Map.of fixes the five entries, and copying them into an EnumMap orders the keys by
        // ArmorType. Arguments go in the order boots, legs, chest, helm, body, so (1, 2, 3, 1, 3)
        // yields leggings 2, chestplate 3 and helmet 1.
        return Maps.newEnumMap(Map.of(
                ArmorType.BOOTS, boots,
                ArmorType.LEGGINGS, legs,
                ArmorType.CHESTPLATE, chest,
                ArmorType.HELMET, helm,
                ArmorType.BODY, body
        ));
    }
}
