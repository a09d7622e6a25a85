package com.zallerio.underworld.agriculture;

/**
 * 作物类型枚举
 * 用于控制病害和死亡的映射
 */
public enum CropType {
    /**
     * Each constant selects a dead block in DiseaseManager.getDeadCropBlock.
     */
    WHEAT,      // 小麦 -> dead_wheat
    CARROT,     // 胡萝卜 -> dead_carrot
    POTATO,     // 土豆 -> dead_potato
    BEETROOT,   // 甜菜 -> dead_beetroot
    MELON,      // 西瓜 -> dead_melon_stem
    PUMPKIN     // 南瓜 -> dead_pumpkin_stem
}
