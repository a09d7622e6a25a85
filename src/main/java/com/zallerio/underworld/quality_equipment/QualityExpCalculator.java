/*
 * Prices a quality in experience as the item's ingot count times its tier coefficient for that
 * quality, so a zero from either side makes the quality free.
 */
package com.zallerio.underworld.quality_equipment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class QualityExpCalculator {

    /**
     * 获取锻造该类别物品所需要耗费的基础锭数
     */
    public static int getIngotCount(Item item) {
        // 原版剪刀的注册名没有材质前缀，单独返回锭数
        if (item == Items.SHEARS) {
            return 2;
        }

        // The contains checks just below run before every suffix check, so a path containing
        // knife, cudgel or club yields 0 even when it ends in a listed suffix.
        String path = BuiltInRegistries.ITEM.getKey(item).getPath();

        // 这些装备不参与品质锻造
        if (path.contains("knife")||path.contains("cudgel")||path.contains("club")) return 0;

        // 特殊工具单独设定成本
        if (path.endsWith("_fishing_rod")) return 1;
        if (path.endsWith("_shears")) return 2;
        if (path.endsWith("_dagger")) return 1;
        if (path.endsWith("_bow")) return 1;

        // 其他武器与工具
        if (path.endsWith("_scythe")) return 2;
        // This must come before the "_axe" check, which "iron_battle_axe" would also match, giving
        // 3 instead of 4; "_pickaxe" does not end in "_axe".
        if (path.endsWith("_battle_axe")) return 4;
        if (path.endsWith("_war_hammer")) return 5;
        if (path.endsWith("_hatchet")) return 1;

        // 护甲类
        if (path.endsWith("_helmet")) return 5;
        if (path.endsWith("_chestplate")) return 8;
        if (path.endsWith("_leggings")) return 7;
        if (path.endsWith("_boots")) return 4;

        // 常规近战与工具类
        if (path.endsWith("_sword")) return 2;
        if (path.endsWith("_axe")) return 3;
        if (path.endsWith("_pickaxe")) return 3;
        if (path.endsWith("_hoe")) return 2;
        if (path.endsWith("_shovel")) return 1;

        // 未收录的物品不参与锻造
        return 0;
    }

    /**
     * 根据当前装备与需锻制品质，测算需要扣除的总经验
     */
    public static int calculateTotalExpCost(ItemStack stack, EquipmentQuality quality) {
        // NONE and CRUDE cost nothing, matching the checks in QualityCraftingHandler.
        if (stack.isEmpty() || quality == EquipmentQuality.NONE || quality == EquipmentQuality.CRUDE) {
            return 0;
        }
        EquipmentMaterialTier tier = EquipmentMaterialTier.getTier(stack.getItem());
        if (tier == EquipmentMaterialTier.NONE) {
            return 0;
        }
        int baseIngots = getIngotCount(stack.getItem());
        int expCoeff = tier.getExpCoefficient(quality);
        // For example, a mithril helmet at LEGENDARY costs 5 times 40960, which is 204800 points.
        return baseIngots * expCoeff;
    }
}
