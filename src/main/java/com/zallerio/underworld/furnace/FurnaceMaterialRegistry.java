/*
 * Maps smeltable items to a rule giving the lowest furnace tier and the fuel level each item
 * needs. A static initializer fills the map once, when the class is first used. Every lookup
 * method reads through getRule, so an item that was never registered yields null, -1 or false
 * depending on the method. register stays public, so entries can be added or replaced after the
 * built-in table is loaded. Tier checks compare FurnaceTier levels as numbers, from 1 for CLAY up
 * to 5 for NETHERRACK.
 */
package com.zallerio.underworld.furnace;

import com.zallerio.underworld.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * 熔炉材料注册表
 * 管理所有可熔炼的材料、它们需要的熔炉等级，以及所需的燃料等级。
 */
public final class FurnaceMaterialRegistry {
    /**
     * A private constructor keeps this a static-only holder that is never instantiated.
     */
    private FurnaceMaterialRegistry() {}
    /**
     * Pairs the lowest tier that may process an item with the fuel level its heat needs; in the
     * built-in table the fuel level runs from 1 to 5.
     */
    public record MaterialRule(FurnaceTier requiredTier, int requiredFuelLevel) {}
    /**
     * Holds one rule per item, so registering the same item a second time replaces its first rule.
     */
    private static final Map<Item, MaterialRule> MATERIALS = new HashMap<>();

    static {
        // === 黏土熔炉 (CLAY) ===
        register(Items.BEEF, FurnaceTier.CLAY, 1);
        // CLAY entries all need fuel level 1, matching CLAY's own level of 1.
        register(Items.CHICKEN, FurnaceTier.CLAY, 1);
        register(Items.PORKCHOP, FurnaceTier.CLAY, 1);
        register(Items.MUTTON, FurnaceTier.CLAY, 1);
        register(Items.RABBIT, FurnaceTier.CLAY, 1);
        register(Items.COD, FurnaceTier.CLAY, 1);
        register(Items.SALMON, FurnaceTier.CLAY, 1);
        register(Items.POTATO, FurnaceTier.CLAY, 1);
        // ModItems entries are read through get() while this static block runs, so each value at
        // class initialization is what gets stored; register drops any entry that comes back null.
        register(ModItems.DOUGH.get(), FurnaceTier.CLAY, 1);
        register(ModItems.WORM_RAW.get(), FurnaceTier.CLAY, 1);
        register(Items.CLAY_BALL, FurnaceTier.CLAY, 1);
        register(Items.CLAY, FurnaceTier.CLAY, 1);

        // === 大黏土熔炉 (LARGE_CLAY) ===
        register(Items.CACTUS, FurnaceTier.LARGE_CLAY, 1);
        // LARGE_CLAY entries keep fuel level 1 even though the tier is level 2, so they need the
        // bigger furnace but not stronger fuel.
        register(Items.KELP, FurnaceTier.LARGE_CLAY, 1);
        register(Items.WET_SPONGE, FurnaceTier.LARGE_CLAY, 1);
        register(Items.OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.SPRUCE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.SPRUCE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_SPRUCE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_SPRUCE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.BIRCH_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.BIRCH_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_BIRCH_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_BIRCH_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.JUNGLE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.JUNGLE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_JUNGLE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_JUNGLE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.ACACIA_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.ACACIA_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_ACACIA_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_ACACIA_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.DARK_OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.DARK_OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_DARK_OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_DARK_OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.MANGROVE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.MANGROVE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_MANGROVE_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_MANGROVE_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.CHERRY_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.CHERRY_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_CHERRY_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_CHERRY_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.PALE_OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.PALE_OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_PALE_OAK_LOG, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_PALE_OAK_WOOD, FurnaceTier.LARGE_CLAY, 1);
        register(Items.BAMBOO_BLOCK, FurnaceTier.LARGE_CLAY, 1);
        register(Items.STRIPPED_BAMBOO_BLOCK, FurnaceTier.LARGE_CLAY, 1);
        // Sea pickle needs fuel level 2, so in a LARGE_CLAY furnace, whose max fuel level is 2,
        // only level-2 fuel is strong enough.
        register(Items.SEA_PICKLE, FurnaceTier.LARGE_CLAY, 2);

        // === 圆石熔炉 (COBBLESTONE) - 1.0x 速度 ===
        register(Items.CHORUS_FRUIT, FurnaceTier.COBBLESTONE, 1);
        // Most COBBLESTONE entries need fuel level 3, equal to the tier's own level; CHORUS_FRUIT
        // above accepts level-1 fuel instead.
        register(Items.STONE, FurnaceTier.COBBLESTONE, 3);
        register(Items.COBBLESTONE, FurnaceTier.COBBLESTONE, 3);
        register(Items.COBBLED_DEEPSLATE, FurnaceTier.COBBLESTONE, 3);
        register(Items.SAND, FurnaceTier.COBBLESTONE, 3);
        register(Items.RED_SAND, FurnaceTier.COBBLESTONE, 3);
        register(Items.SANDSTONE, FurnaceTier.COBBLESTONE, 3);
        register(Items.RED_SANDSTONE, FurnaceTier.COBBLESTONE, 3);
        register(Items.STONE_BRICKS, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_BRICKS, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_TILES, FurnaceTier.COBBLESTONE, 3);
        register(Items.POLISHED_BLACKSTONE_BRICKS, FurnaceTier.COBBLESTONE, 3);
        register(Items.WHITE_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.ORANGE_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.MAGENTA_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.LIGHT_BLUE_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.YELLOW_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.LIME_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.PINK_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.GRAY_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.LIGHT_GRAY_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.CYAN_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.PURPLE_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.BLUE_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.BROWN_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.GREEN_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.RED_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.BLACK_TERRACOTTA, FurnaceTier.COBBLESTONE, 3);
        register(Items.COAL_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_COAL_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.COPPER_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_COPPER_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.RAW_COPPER, FurnaceTier.COBBLESTONE, 3);
        register(Items.IRON_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_IRON_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.RAW_IRON, FurnaceTier.COBBLESTONE, 3);
        register(Items.GOLD_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.DEEPSLATE_GOLD_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.NETHER_GOLD_ORE, FurnaceTier.COBBLESTONE, 3); // 下界金矿
        register(Items.RAW_GOLD, FurnaceTier.COBBLESTONE, 3);
        register(Items.REDSTONE_ORE, FurnaceTier.COBBLESTONE, 3); // 红石矿
        register(Items.DEEPSLATE_REDSTONE_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.LAPIS_ORE, FurnaceTier.COBBLESTONE, 3); // 青金石矿
        register(Items.DEEPSLATE_LAPIS_ORE, FurnaceTier.COBBLESTONE, 3);
        register(Items.EMERALD_ORE, FurnaceTier.COBBLESTONE, 3); // 绿宝石
        register(Items.DEEPSLATE_EMERALD_ORE, FurnaceTier.COBBLESTONE, 3);
        register(ModItems.SILVER_ORE.get(), FurnaceTier.COBBLESTONE, 3);
        register(ModItems.RAW_SILVER.get(), FurnaceTier.COBBLESTONE, 3);
        register(Items.RESIN_CLUMP, FurnaceTier.COBBLESTONE, 3);
        // Nether bricks need fuel level 4 under the COBBLESTONE tier. In a cobblestone furnace
        // (level 3), FurnaceWarningHelper reports level-4 fuel as too high (4 > 3) and level-3
        // fuel as too weak (4 > 3), so only OBSIDIAN or NETHERRACK furnaces clear both checks.
        register(Items.NETHER_BRICKS, FurnaceTier.COBBLESTONE, 4);

        // === 黑曜石熔炉 (OBSIDIAN) - 1.25x 速度 ===
        register(Items.BASALT, FurnaceTier.OBSIDIAN, 3);
        // OBSIDIAN entries mostly need fuel level 4; BASALT above needs only level 3.
        register(Items.DIAMOND_ORE, FurnaceTier.OBSIDIAN, 4);
        register(Items.DEEPSLATE_DIAMOND_ORE, FurnaceTier.OBSIDIAN, 4);
        register(Items.NETHER_QUARTZ_ORE, FurnaceTier.OBSIDIAN, 4);
        register(Items.QUARTZ_BLOCK, FurnaceTier.OBSIDIAN, 4);
        register(ModItems.MITHRIL_ORE.get(), FurnaceTier.OBSIDIAN, 4);
        register(ModItems.RAW_MITHRIL.get(), FurnaceTier.OBSIDIAN, 4);

        // === 下界岩熔炉 (NETHERRACK) - 1.66x 速度 ===
        register(Items.NETHERRACK, FurnaceTier.NETHERRACK, 4);
        // These entries need fuel level 5, which only a NETHERRACK furnace accepts, because it is
        // the one tier whose max fuel level is 5.
        register(Items.ANCIENT_DEBRIS, FurnaceTier.NETHERRACK, 5);
        register(ModItems.ADAMANTIUM_ORE.get(), FurnaceTier.NETHERRACK, 5);
        register(ModItems.RAW_ADAMANTIUM.get(), FurnaceTier.NETHERRACK, 5);
    }

    /**
     * A null item is skipped silently, so no null key enters the map; a repeat call for the same
     * item overwrites its earlier rule.
     */
    public static void register(Item item, FurnaceTier tier, int fuelLevel) {
        if (item != null) MATERIALS.put(item, new MaterialRule(tier, fuelLevel));
    }

    public static boolean isRegistered(Item item) { return item != null && MATERIALS.containsKey(item); }
    /**
     * Returns null for unregistered items and for null, since register never stores a null key.
     */
    public static MaterialRule getRule(Item item) { return MATERIALS.get(item); }
    /**
     * Null means the item is not smeltable, so callers must check the result before reading the
     * tier's level.
     */
    public static FurnaceTier getRequiredTier(Item item) {
        MaterialRule rule = getRule(item);
        return rule != null ? rule.requiredTier() : null;
    }
    /**
     * -1 marks an item that is not registered; it cannot clash with the built-in table, which only
     * uses levels 1 to 5.
     */
    public static int getRequiredFuelLevel(Item item) {
        MaterialRule rule = getRule(item);
        return rule != null ? rule.requiredFuelLevel() : -1;
    }
    /**
     * Checks only the tier, not fuel, and furnaceTier must be non-null for registered items
     * because its level is read directly. Example: DIAMOND_ORE requires OBSIDIAN (level 4), so a
     * COBBLESTONE furnace gives 3 >= 4, which is false, and a NETHERRACK furnace gives 5 >= 4,
     * which is true.
     */
    public static boolean canSmelt(Item item, FurnaceTier furnaceTier) {
        MaterialRule rule = getRule(item);
        if (rule == null) return false;
        return furnaceTier.getLevel() >= rule.requiredTier().getLevel();
    }
}
