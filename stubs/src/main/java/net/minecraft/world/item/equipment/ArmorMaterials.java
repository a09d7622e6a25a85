// Stand-in for Minecraft: net.minecraft.world.item.equipment.ArmorMaterials.
package net.minecraft.world.item.equipment;

import java.util.EnumMap;
import java.util.Map;

public interface ArmorMaterials {
    ArmorMaterial LEATHER = of(5, defense(1, 2, 3, 1, 3), 15, 0.0F, 0.0F, EquipmentAssets.LEATHER);
    ArmorMaterial COPPER = of(11, defense(1, 3, 4, 2, 4), 8, 0.0F, 0.0F, EquipmentAssets.COPPER);
    ArmorMaterial CHAINMAIL = of(15, defense(1, 4, 5, 2, 4), 12, 0.0F, 0.0F, EquipmentAssets.CHAINMAIL);
    ArmorMaterial IRON = of(15, defense(2, 5, 6, 2, 5), 9, 0.0F, 0.0F, EquipmentAssets.IRON);
    ArmorMaterial GOLD = of(7, defense(1, 3, 5, 2, 7), 25, 0.0F, 0.0F, EquipmentAssets.GOLD);
    ArmorMaterial DIAMOND = of(33, defense(3, 6, 8, 3, 11), 10, 2.0F, 0.0F, EquipmentAssets.DIAMOND);
    ArmorMaterial TURTLE_SCUTE = of(25, defense(2, 5, 6, 2, 5), 9, 0.0F, 0.0F, EquipmentAssets.TURTLE_SCUTE);
    ArmorMaterial NETHERITE = of(37, defense(3, 6, 8, 3, 19), 15, 3.0F, 0.1F, EquipmentAssets.NETHERITE);
    ArmorMaterial ARMADILLO_SCUTE = of(4, defense(3, 6, 8, 3, 11), 10, 0.0F, 0.0F, EquipmentAssets.ARMADILLO_SCUTE);

    private static ArmorMaterial of(int durability, Map<ArmorType, Integer> defense, int enchantment,
                                    float toughness, float knockback, net.minecraft.resources.ResourceKey<EquipmentAsset> asset) {
        // Equip sound and repair tag are null for every material in this stub, while Minecraft's
        // materials set both.
        return new ArmorMaterial(durability, defense, enchantment, null, toughness, knockback, null, asset);
    }

    private static Map<ArmorType, Integer> defense(int boots, int legs, int chest, int helmet, int body) {
        Map<ArmorType, Integer> map = new EnumMap<>(ArmorType.class);
        map.put(ArmorType.BOOTS, boots);
        map.put(ArmorType.LEGGINGS, legs);
        map.put(ArmorType.CHESTPLATE, chest);
        map.put(ArmorType.HELMET, helmet);
        map.put(ArmorType.BODY, body);
        return map;
    }
}
