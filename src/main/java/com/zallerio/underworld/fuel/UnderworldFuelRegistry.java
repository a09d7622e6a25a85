/*
 * Builds a list of fuel rules once and answers lookups against it. register fills the list with
 * item rules and tag rules, each pairing a burn time with a tier from 1 to 5; getFuel then scans
 * exact-item rules first and tag rules second. The list is static shared state, so getFuel returns
 * null for every item until register has run.
 */
package com.zallerio.underworld.fuel;

import com.zallerio.underworld.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class UnderworldFuelRegistry {
    private static final List<FuelEntry> FUELS = new ArrayList<>();
    private static boolean initialized = false;

    public static void register() {
        // The flag makes every later call return at once, so the rules are never added twice.
        if (initialized) return;
        initialized = true;
        FUELS.clear();

        // 特优燃料 - 等级5
        add(Items.BLAZE_ROD, 3000, 5);

        // 超高级燃料 - 等级4
        add(Items.LAVA_BUCKET, 16000, 4);
        // Mod items are fetched with get() while the list is built, so each entry holds whatever
        // those calls return at that moment.
        add(ModItems.COPPER_BUCKET_OF_LAVA.get(), 16000, 4);
        add(ModItems.SILVER_BUCKET_OF_LAVA.get(), 16000, 4);
        add(ModItems.GOLDEN_BUCKET_OF_LAVA.get(), 16000, 4);
        add(ModItems.ANCIENT_METAL_BUCKET_OF_LAVA.get(), 16000, 4);
        add(ModItems.MITHRIL_BUCKET_OF_LAVA.get(), 16000, 4);
        add(ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get(), 16000, 4);
        add(Blocks.COAL_BLOCK.asItem(), 12600, 4);

        // 高吸收率燃料 - 等级3
        add(Blocks.DRIED_KELP_BLOCK.asItem(), 3000, 3);
        add(Items.COAL, 1400, 3);

        // 常规燃料 - 等级2
        add(Items.CHARCOAL, 1400, 2);
        add(Blocks.LOOM.asItem(), 400, 2);
        add(Blocks.BARREL.asItem(), 400, 2);
        add(Blocks.CARTOGRAPHY_TABLE.asItem(), 400, 2);
        add(Blocks.FLETCHING_TABLE.asItem(), 400, 2);
        add(Blocks.SMITHING_TABLE.asItem(), 400, 2);
        add(Blocks.COMPOSTER.asItem(), 400, 2);
        add(Blocks.MANGROVE_ROOTS.asItem(), 400, 2);
        // A tag rule covers a whole group. When an item has its own item rule as well, that rule
        // wins, since getFuel checks item rules first wherever they sit in this list.
        add(ItemTags.LOGS, 300, 2);
        add(ItemTags.BAMBOO_BLOCKS, 300, 2);
        add(ItemTags.PLANKS, 300, 2);
        add(ItemTags.BOATS, 300, 2);
        add(ItemTags.WOODEN_STAIRS, 300, 2);
        add(ItemTags.WOODEN_TRAPDOORS, 300, 2);
        add(ItemTags.WOODEN_FENCES, 300, 2);
        add(ItemTags.FENCE_GATES, 300, 2);
        add(Blocks.BAMBOO_MOSAIC.asItem(), 300, 2);
        add(Blocks.BAMBOO_MOSAIC_STAIRS.asItem(), 300, 2);
        add(Items.CROSSBOW, 300, 2);
        add(ItemTags.BANNERS, 200, 2);
        add(Items.BOW, 200, 2);
        add(Items.FISHING_ROD, 200, 2);
        add(Blocks.LADDER.asItem(), 200, 2);
        add(ModItems.WOODEN_CUDGEL.get(), 200, 2);
        add(ModItems.WOODEN_CLUB.get(), 200, 2);
        add(Items.WOODEN_SHOVEL, 200, 2);
        add(Items.WOODEN_SWORD, 200, 2);
        add(Items.WOODEN_AXE, 200, 2);
        add(Items.WOODEN_PICKAXE, 200, 2);
        add(Items.WOODEN_HOE, 200, 2);
        add(Blocks.BAMBOO.asItem(), 50, 2);
        add(Blocks.SCAFFOLDING.asItem(), 50, 2);

        // 廉价燃料 - 等级1
        add(Items.TORCH, 400, 1);
        add(Items.STICK, 100, 1);
        add(ItemTags.SAPLINGS, 100, 1);
        add(Items.BOWL, 100, 1);
        add(Blocks.DEAD_BUSH.asItem(), 100, 1);
        add(Blocks.SHORT_DRY_GRASS.asItem(), 100, 1);
        add(Blocks.TALL_DRY_GRASS.asItem(), 100, 1);
        add(Blocks.AZALEA.asItem(), 100, 1);
        add(Blocks.FLOWERING_AZALEA.asItem(), 100, 1);
        add(Blocks.LEAF_LITTER.asItem(), 100, 1);
        add(ModItems.MANURE.get(), 100, 1);

        // 纺织类
        add(ItemTags.WOOL_CARPETS, 60, 1);

        // 木质小物件
        add(ItemTags.WOODEN_BUTTONS, 40, 1);
    }

    /**
     * Both add overloads wrap the values in a new FuelData; the argument type picks which
     * FuelEntry constructor runs.
     */
    private static void add(Item item, int burnTime, int tier) {
        FUELS.add(new FuelEntry(item, new FuelData(burnTime, tier)));
    }

    private static void add(TagKey<Item> tag, int burnTime, int tier) {
        FUELS.add(new FuelEntry(tag, new FuelData(burnTime, tier)));
    }

    /**
     * Two passes over the same list: the first returns the first exact-item match, the second the
     * first tag match, both in insertion order. Example: charcoal hits its own rule (1400, tier 2)
     * and the tag loop is never reached, while an oak log has no item rule and falls through to
     * the ItemTags.LOGS rule (300, tier 2).
     */
    public static FuelData getFuel(Item item) {
        for (FuelEntry entry : FUELS) {
            if (entry.matches(item)) {
                return entry.getData();
            }
        }
        for (FuelEntry entry : FUELS) {
            if (entry.matchesTag(item)) {
                return entry.getData();
            }
        }
        // null means no rule matched; isFuel depends on this to report that the item is not fuel.
        return null;
    }

    public static boolean isFuel(Item item) {
        return getFuel(item) != null;
    }
}
