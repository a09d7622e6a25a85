/*
 * Sorts an item into a material tier by the prefix of its registry path. Each tier holds the
 * highest quality it can reach and an experience coefficient per quality. QualityExpCalculator
 * multiplies a coefficient by the item's ingot count to price a quality, and
 * QualityCraftingHandler uses the maximum quality to bound quality cycling.
 */
package com.zallerio.underworld.quality_equipment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum EquipmentMaterialTier {
    /**
     * Coefficients run fine, excellent, super, masterwork, legendary; each tier's nonzero columns
     * stop at its max quality and zeros fill the qualities above it, e.g. IRON ends at SUPER with
     * 1280.
     */
    NONE(EquipmentQuality.NONE, 0,0,0,0,0),
    COPPER(EquipmentQuality.EXCELLENT, 160, 320, 0,0,0),
    SILVER(EquipmentQuality.EXCELLENT, 160, 320, 0,0,0),
    GOLD(EquipmentQuality.EXCELLENT, 160, 320, 0,0,0),
    IRON(EquipmentQuality.SUPER, 320, 640, 1280,0,0),
    ANCIENT_METAL(EquipmentQuality.MASTERWORK, 640, 1280, 2560,5120,0),
    MITHRIL(EquipmentQuality.LEGENDARY, 2560, 5120, 10240,20480,40960),
    ADAMANTIUM(EquipmentQuality.LEGENDARY, 5120, 10240, 20480,40960,81920);

    private final EquipmentQuality maxQuality;
    private final int expFine, expExcellent, expSuper, expMasterwork, expLegendary;

    EquipmentMaterialTier(EquipmentQuality maxQuality, int fine, int excellent, int superVal, int masterwork, int legendary) {
        this.maxQuality = maxQuality;
        this.expFine = fine;
        this.expExcellent = excellent;
        this.expSuper = superVal;
        this.expMasterwork = masterwork;
        this.expLegendary = legendary;
    }

    public EquipmentQuality getMaxQuality() { return maxQuality; }

    /**
     * NONE and CRUDE cost nothing; otherwise the matching column is returned, e.g. MITHRIL at
     * MASTERWORK gives 20480.
     */
    public int getExpCoefficient(EquipmentQuality quality) {
        return switch (quality) {
            case FINE -> expFine;
            case EXCELLENT -> expExcellent;
            case SUPER -> expSuper;
            case MASTERWORK -> expMasterwork;
            case LEGENDARY -> expLegendary;
            case NONE,CRUDE -> 0;
        };
    }

    /**
     * 根据物品注册名前缀判定所属的锻造材质大类
     */
    public static EquipmentMaterialTier getTier(Item item) {
        // 原版剪刀的注册名没有材质前缀，直接归入铁阶处理。
        if (item == Items.SHEARS) {
            return IRON;
        }
        
        // 提取当前物品注册名的路径部分 (如: "copper_knife")
        String path = BuiltInRegistries.ITEM.getKey(item).getPath();

        // The first matching prefix wins, e.g. "golden_sword" gives GOLD, and a path with none of
        // these prefixes falls through to NONE.
        if (path.startsWith("copper_")) return COPPER;
        if (path.startsWith("silver_")) return SILVER;
        if (path.startsWith("golden_") || path.startsWith("gold_")) return GOLD;
        if (path.startsWith("iron_")) return IRON;
        if (path.startsWith("ancient_metal_")) return ANCIENT_METAL;
        if (path.startsWith("mithril_")) return MITHRIL;
        if (path.startsWith("adamantium_")) return ADAMANTIUM;

        return NONE;
    }
}
