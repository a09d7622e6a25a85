/*
 * Lists the war hammer tiers used for enhancement. Each tier pairs a hammer rank, a hammer
 * durability cost, suppliers for its stone and hammer items, and translation keys for the messages
 * shown when the hammer or the stone is missing. The static helpers map an item to its hammer rank
 * and test whether an item is a hammer or an enhancement stone. Copper, silver and gold share rank
 * 1 and a cost of 4; above them the rank rises by one per tier and the cost grows to 12, 36, 54
 * and 81.
 */
package com.zallerio.underworld.enhancement;

import com.zallerio.underworld.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * 强化等级枚举
 * <p>
 * 定义不同等级锻锤对应的强化石、消耗的锻锤耐久，以及翻译键。
 */
public enum EnhancementTier {

    COPPER(1, 4,
            () -> ModItems.ENHANCEMENT_STONE_COPPER.get(),
            () -> ModItems.COPPER_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.copper",
            "gui.underworld.enhancement.need_stone.copper"),

    SILVER(1, 4,
            () -> ModItems.ENHANCEMENT_STONE_SILVER.get(),
            () -> ModItems.SILVER_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.silver",
            "gui.underworld.enhancement.need_stone.silver"),

    GOLD(1, 4,
            () -> ModItems.ENHANCEMENT_STONE_GOLD.get(),
            () -> ModItems.GOLDEN_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.gold",
            "gui.underworld.enhancement.need_stone.gold"),

    IRON(2, 12,
            () -> ModItems.ENHANCEMENT_STONE_IRON.get(),
            () -> ModItems.IRON_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.iron",
            "gui.underworld.enhancement.need_stone.iron"),

    ANCIENT_METAL(3, 36,
            () -> ModItems.ENHANCEMENT_STONE_ANCIENT_METAL.get(),
            () -> ModItems.ANCIENT_METAL_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.ancient_metal",
            "gui.underworld.enhancement.need_stone.ancient_metal"),

    MITHRIL(4, 54,
            () -> ModItems.ENHANCEMENT_STONE_MITHRIL.get(),
            () -> ModItems.MITHRIL_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.mithril",
            "gui.underworld.enhancement.need_stone.mithril"),

    ADAMANTIUM(5, 81,
            () -> ModItems.ENHANCEMENT_STONE_ADAMANTIUM.get(),
            () -> ModItems.ADAMANTIUM_WAR_HAMMER.get(),
            "gui.underworld.enhancement.need_hammer.adamantium",
            "gui.underworld.enhancement.need_stone.adamantium");

    private final int hammerRank;
    private final int hammerDurabilityCost;
    /**
     * Items are looked up through suppliers, so the registry objects are read only when
     * getStoneItem or getHammerItem is called, not when the enum is initialised.
     */
    private final Supplier<Item> stoneSupplier;
    private final Supplier<Item> hammerSupplier;
    private final String needHammerLangKey;
    private final String needStoneLangKey;

    EnhancementTier(int hammerRank, int hammerDurabilityCost,
                    Supplier<Item> stoneSupplier, Supplier<Item> hammerSupplier,
                    String needHammerLangKey, String needStoneLangKey) {
        this.hammerRank = hammerRank;
        this.hammerDurabilityCost = hammerDurabilityCost;
        this.stoneSupplier = stoneSupplier;
        this.hammerSupplier = hammerSupplier;
        this.needHammerLangKey = needHammerLangKey;
        this.needStoneLangKey = needStoneLangKey;
    }

    public int getHammerRank() { return hammerRank; }
    public int getHammerDurabilityCost() { return hammerDurabilityCost; }
    public Item getStoneItem() { return stoneSupplier.get(); }
    public Item getHammerItem() { return hammerSupplier.get(); }
    public String getNeedHammerLangKey() { return needHammerLangKey; }
    public String getNeedStoneLangKey() { return needStoneLangKey; }

    /** 获取物品对应的锻锤等级（0 表示非锻锤） */
    public static int getHammerRank(Item item) {
        // The ranks here are hard-coded and repeat the enum constants' values, so a new or changed
        // tier must be updated in both places. Any other item returns 0.
        if (item == ModItems.COPPER_WAR_HAMMER.get()) return 1;
        if (item == ModItems.SILVER_WAR_HAMMER.get()) return 1;
        if (item == ModItems.GOLDEN_WAR_HAMMER.get()) return 1;
        if (item == ModItems.IRON_WAR_HAMMER.get()) return 2;
        if (item == ModItems.ANCIENT_METAL_WAR_HAMMER.get()) return 3;
        if (item == ModItems.MITHRIL_WAR_HAMMER.get()) return 4;
        if (item == ModItems.ADAMANTIUM_WAR_HAMMER.get()) return 5;
        return 0;
    }

    /** 判断物品是否为锻锤 */
    public static boolean isWarHammer(Item item) {
        // Rank 0 is the only value that marks a non-hammer.
        return getHammerRank(item) > 0;
    }

    /** 判断物品是否为强化石 */
    public static boolean isEnhancementStone(Item item) {
        // A linear scan over every tier that resolves each stone supplier and compares by
        // identity.
        for (EnhancementTier tier : values()) {
            if (tier.getStoneItem() == item) return true;
        }
        return false;
    }
}
