/*
 * Builds the villager trade tags for the given registry and binds them all at once. Each tag is
 * assembled by a short chain: begin creates a TagBuilder, add resolves trade keys to registry
 * holders, addTag copies the holders of a tag bound earlier, and bind stores a copy of the
 * finished list in a map that every builder shares. Because addTag reads that shared map, a tag
 * has to be bound before any other tag nests it. The registry only sees the tags when the last
 * step passes the whole map to bindTags.
 */
package com.zallerio.underworld.world.villager_trade.override_villager_trade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.VillagerTradeTags;
import net.minecraft.world.item.trading.VillagerTrade;

/**
 * Static holder for the tag wiring; the private constructor below keeps it from being
 * instantiated, so bind is the only way in.
 */
public final class OverrideVillagerTradeTagsData {
    private OverrideVillagerTradeTagsData() {
    }

    /**
     * The registry must already hold a holder for every trade key named below, or add throws
     * IllegalStateException and the method stops before bindTags runs. Each tag key is begun and
     * bound once here. If a key were bound twice, Map.put would replace the first list with the
     * second.
     */
    public static void bind(MappedRegistry<VillagerTrade> registry) {
        // LinkedHashMap keeps tags in the order they are bound. Every builder reads and writes
        // this one map, which is how addTag finds tags bound by earlier statements.
        Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags = new LinkedHashMap<>();

        // Two add calls on one builder append to the same list in call order, so this tag ends up
        // with seven holders: the three from the first call, then the four from the second.
        begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_1)
                .add(OverrideVillagerTrades.FARMER_1_WHEAT, OverrideVillagerTrades.FARMER_1_POTATO, OverrideVillagerTrades.FARMER_1_CARROT)
                .add(OverrideVillagerTrades.FARMER_1_BEETROOT, OverrideVillagerTrades.FARMER_1_MANURE, OverrideVillagerTrades.FARMER_1_PUMPKIN_SEEDS, OverrideVillagerTrades.FARMER_1_MELON_SEEDS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_2)
                .add(OverrideVillagerTrades.FARMER_2_PUMPKIN, OverrideVillagerTrades.FARMER_2_FLOUR, OverrideVillagerTrades.FARMER_2_DOUGH, OverrideVillagerTrades.FARMER_2_APPLE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_3)
                .add(OverrideVillagerTrades.FARMER_3_MELON, OverrideVillagerTrades.FARMER_3_MASHED_POTATO, OverrideVillagerTrades.FARMER_3_SALAD)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_4)
                .add(OverrideVillagerTrades.FARMER_4_PUMPKIN_SOUP, OverrideVillagerTrades.FARMER_4_SUSPICIOUS_STEW)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_5)
                .add(OverrideVillagerTrades.FARMER_5_GOLDEN_CARROT, OverrideVillagerTrades.FARMER_5_GLISTERING_MELON)
                .bind();

        // Fisherman level 1 also uses two add calls, giving one list of six holders in argument
        // order.
        begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_1)
                .add(OverrideVillagerTrades.FISHERMAN_1_STRING, OverrideVillagerTrades.FISHERMAN_1_COAL, OverrideVillagerTrades.FISHERMAN_1_WORM_RAW)
                .add(OverrideVillagerTrades.FISHERMAN_1_FLINT_ROD, OverrideVillagerTrades.FISHERMAN_1_COOKED_COD, OverrideVillagerTrades.FISHERMAN_1_WORM_COOKED)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_2)
                .add(OverrideVillagerTrades.FISHERMAN_2_RAW_COD, OverrideVillagerTrades.FISHERMAN_2_COOKED_SALMON, OverrideVillagerTrades.FISHERMAN_2_CAMPFIRE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_3)
                .add(OverrideVillagerTrades.FISHERMAN_3_RAW_SALMON, OverrideVillagerTrades.FISHERMAN_3_COPPER_ROD)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_4)
                .add(OverrideVillagerTrades.FISHERMAN_4_TROPICAL_FISH, OverrideVillagerTrades.FISHERMAN_4_SILVER_ROD)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_5)
                .add(OverrideVillagerTrades.FISHERMAN_5_PUFFERFISH, OverrideVillagerTrades.FISHERMAN_5_IRON_ROD, OverrideVillagerTrades.FISHERMAN_5_OAK_BOAT, OverrideVillagerTrades.FISHERMAN_5_SPRUCE_BOAT)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_1)
                .add(OverrideVillagerTrades.FLETCHER_1_FLINT_SHARDS, OverrideVillagerTrades.FLETCHER_1_FEATHER, OverrideVillagerTrades.FLETCHER_1_SINEW, OverrideVillagerTrades.FLETCHER_1_ARROWS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_2)
                .add(OverrideVillagerTrades.FLETCHER_2_FLINT, OverrideVillagerTrades.FLETCHER_2_BOW)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_3)
                .add(OverrideVillagerTrades.FLETCHER_3_STRING, OverrideVillagerTrades.FLETCHER_3_CROSSBOW)
                .bind();
        // A single key still makes a one-element list; add has no minimum count.
        begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_4)
                .add(OverrideVillagerTrades.FLETCHER_4_FEATHER)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_5)
                .add(OverrideVillagerTrades.FLETCHER_5_TRIPWIRE_HOOK)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_1)
                .add(OverrideVillagerTrades.SHEPHERD_1_WHITE_WOOL, OverrideVillagerTrades.SHEPHERD_1_GRAY_WOOL, OverrideVillagerTrades.SHEPHERD_1_BLACK_WOOL, OverrideVillagerTrades.SHEPHERD_1_COPPER_SHEARS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_2)
                .add(OverrideVillagerTrades.SHEPHERD_2_WHITE_DYE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_3)
                .add(OverrideVillagerTrades.SHEPHERD_3_BED)
                .bind();
        // No add call here, so bind stores an empty list. The tag is still put in the map and
        // passed to bindTags with no entries.
        begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_4)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_5)
                .add(OverrideVillagerTrades.SHEPHERD_5_PAINTING)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_1)
                .add(OverrideVillagerTrades.LIBRARIAN_1_PAPER, OverrideVillagerTrades.LIBRARIAN_1_BOOKSHELF)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_2)
                .add(OverrideVillagerTrades.LIBRARIAN_2_BOOK, OverrideVillagerTrades.LIBRARIAN_2_LANTERN)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_3)
                .add(OverrideVillagerTrades.LIBRARIAN_3_INK_SAC, OverrideVillagerTrades.LIBRARIAN_3_GLASS, OverrideVillagerTrades.LIBRARIAN_3_ENCHANTED_BOOK)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_4)
                .add(OverrideVillagerTrades.LIBRARIAN_4_WRITABLE_BOOK, OverrideVillagerTrades.LIBRARIAN_4_CLOCK, OverrideVillagerTrades.LIBRARIAN_4_COMPASS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_5)
                .add(OverrideVillagerTrades.LIBRARIAN_5_DISENCHANTING)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_1)
                .add(OverrideVillagerTrades.CLERIC_1_ROTTEN_FLESH, OverrideVillagerTrades.CLERIC_1_REDSTONE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_2)
                .add(OverrideVillagerTrades.CLERIC_2_GOLD_INGOT, OverrideVillagerTrades.CLERIC_2_SILVER_INGOT, OverrideVillagerTrades.CLERIC_2_LAPIS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_3)
                .add(OverrideVillagerTrades.CLERIC_3_RABBIT_FOOT, OverrideVillagerTrades.CLERIC_3_GLOWSTONE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_4)
                .add(OverrideVillagerTrades.CLERIC_4_ENDER_PEARL)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_5)
                .add(OverrideVillagerTrades.CLERIC_5_NETHER_WART, OverrideVillagerTrades.CLERIC_5_EXP_BOTTLE)
                .bind();

        // The common smith tags are bound before the armorer, weaponsmith and toolsmith blocks
        // because those blocks call addTag on them. If this group moved below them, the first
        // addTag would find no entry and throw.
        begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_1)
                .add(OverrideVillagerTrades.SMITH_1_COAL)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_2)
                .add(OverrideVillagerTrades.SMITH_2_COPPER_INGOT, OverrideVillagerTrades.SMITH_2_SILVER_INGOT, OverrideVillagerTrades.SMITH_2_IRON_INGOT, OverrideVillagerTrades.SMITH_2_BELL)
                .bind();
        // Levels 3 to 5 are bound empty on purpose. addTag only checks that an entry exists, so
        // nesting an empty list passes and adds no holders.
        begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_3)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_4)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_5)
                .bind();

        // addTag runs before add, so the nested holders come first. Here SMITH_1_COAL is followed
        // by the four leather trades, five holders in all. The nested tag itself is not kept as a
        // reference; only its holders are copied in.
        begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_1)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
                .add(OverrideVillagerTrades.ARMORER_1_LEATHER_BOOTS, OverrideVillagerTrades.ARMORER_1_LEATHER_HELMET, OverrideVillagerTrades.ARMORER_1_LEATHER_CHESTPLATE, OverrideVillagerTrades.ARMORER_1_LEATHER_LEGGINGS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_2)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2)
                .add(OverrideVillagerTrades.ARMORER_2_CHAINMAIL_BOOTS, OverrideVillagerTrades.ARMORER_2_CHAINMAIL_LEGGINGS)
                .bind();
        // COMMON_SMITH_LEVEL_3 is empty, so this list holds only the six armorer trades from the
        // two add calls.
        begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_3)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3)
                .add(OverrideVillagerTrades.ARMORER_3_COPPER_LAVA_BUCKET, OverrideVillagerTrades.ARMORER_3_CHAINMAIL_HELMET, OverrideVillagerTrades.ARMORER_3_CHAINMAIL_CHESTPLATE, OverrideVillagerTrades.ARMORER_3_COPPER_SHIELD)
                .add(OverrideVillagerTrades.ARMORER_3_SILVER_BOOTS, OverrideVillagerTrades.ARMORER_3_SILVER_HELMET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_4)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
                .add(OverrideVillagerTrades.ARMORER_4_SILVER_SHIELD, OverrideVillagerTrades.ARMORER_4_SILVER_LEGGINGS, OverrideVillagerTrades.ARMORER_4_SILVER_CHESTPLATE)
                .add(OverrideVillagerTrades.ARMORER_4_IRON_BOOTS, OverrideVillagerTrades.ARMORER_4_IRON_HELMET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_5)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5)
                .add(OverrideVillagerTrades.ARMORER_5_IRON_LEGGINGS, OverrideVillagerTrades.ARMORER_5_IRON_CHESTPLATE)
                .bind();

        // The weaponsmith and toolsmith tags nest the same common smith lists as the armorer tags.
        // The coal, copper, silver, iron and bell holders therefore appear in all three
        // professions at the matching level.
        begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_1)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
                .add(OverrideVillagerTrades.WEAPONSMITH_1_WOODEN_CLUB, OverrideVillagerTrades.WEAPONSMITH_1_FLINT_KNIFE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_2)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2)
                .add(OverrideVillagerTrades.WEAPONSMITH_2_COPPER_DAGGER, OverrideVillagerTrades.WEAPONSMITH_2_COPPER_HATCHET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_3)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3)
                .add(OverrideVillagerTrades.WEAPONSMITH_3_FLINT, OverrideVillagerTrades.WEAPONSMITH_3_COPPER_BATTLE_AXE, OverrideVillagerTrades.WEAPONSMITH_3_SILVER_DAGGER)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_4)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
                .add(OverrideVillagerTrades.WEAPONSMITH_4_SILVER_SWORD, OverrideVillagerTrades.WEAPONSMITH_4_SILVER_BATTLE_AXE, OverrideVillagerTrades.WEAPONSMITH_4_IRON_DAGGER)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_5)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5)
                .add(OverrideVillagerTrades.WEAPONSMITH_5_IRON_SWORD, OverrideVillagerTrades.WEAPONSMITH_5_IRON_BATTLE_AXE)
                .bind();

        // Like the weaponsmith block, each toolsmith level starts with the holders of the common
        // smith tag at the same level.
        begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_1)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
                .add(OverrideVillagerTrades.TOOLSMITH_1_FLINT_SHOVEL, OverrideVillagerTrades.TOOLSMITH_1_FLINT_HATCHET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_2)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2)
                .add(OverrideVillagerTrades.TOOLSMITH_2_COPPER_HATCHET, OverrideVillagerTrades.TOOLSMITH_2_COPPER_WAR_HAMMER)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_3)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3)
                .add(OverrideVillagerTrades.TOOLSMITH_3_FLINT, OverrideVillagerTrades.TOOLSMITH_3_SILVER_SHOVEL, OverrideVillagerTrades.TOOLSMITH_3_SILVER_HOE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_4)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
                .add(OverrideVillagerTrades.TOOLSMITH_4_SILVER_PICKAXE, OverrideVillagerTrades.TOOLSMITH_4_SILVER_AXE, OverrideVillagerTrades.TOOLSMITH_4_IRON_SHOVEL, OverrideVillagerTrades.TOOLSMITH_4_IRON_HATCHET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_5)
                .addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5)
                .add(OverrideVillagerTrades.TOOLSMITH_5_IRON_PICKAXE, OverrideVillagerTrades.TOOLSMITH_5_IRON_AXE)
                .bind();

        // The butcher, leatherworker, mason and cartographer blocks nest no tags, so their order
        // here does not matter. Each list holds only its own keys.
        begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_1)
                .add(OverrideVillagerTrades.BUTCHER_1_CHICKEN, OverrideVillagerTrades.BUTCHER_1_PORKCHOP, OverrideVillagerTrades.BUTCHER_1_RABBIT, OverrideVillagerTrades.BUTCHER_1_RABBIT_STEW)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_2)
                .add(OverrideVillagerTrades.BUTCHER_2_COAL, OverrideVillagerTrades.BUTCHER_2_COOKED_PORK, OverrideVillagerTrades.BUTCHER_2_COOKED_CHICKEN)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_3)
                .add(OverrideVillagerTrades.BUTCHER_3_BEEF_STEW)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_4)
                .add(OverrideVillagerTrades.BUTCHER_4_CHICKEN_SOUP)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_5)
                .add(OverrideVillagerTrades.BUTCHER_5_SWEET_BERRIES)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_1)
                .add(OverrideVillagerTrades.LEATHERWORKER_1_LEATHER)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_2)
                .add(OverrideVillagerTrades.LEATHERWORKER_2_FLINT)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_3)
                .add(OverrideVillagerTrades.LEATHERWORKER_3_RABBIT_HIDE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_4)
                .add(OverrideVillagerTrades.LEATHERWORKER_4_SCUTE, OverrideVillagerTrades.LEATHERWORKER_4_HORSE_ARMOR)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_5)
                .add(OverrideVillagerTrades.LEATHERWORKER_5_SADDLE)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_1)
                .add(OverrideVillagerTrades.MASON_1_CLAY, OverrideVillagerTrades.MASON_1_BRICK)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_2)
                .add(OverrideVillagerTrades.MASON_2_STONE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_3)
                .add(OverrideVillagerTrades.MASON_3_GRANITE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_4)
                .add(OverrideVillagerTrades.MASON_4_QUARTZ)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_5)
                .add(OverrideVillagerTrades.MASON_5_QUARTZ_BLOCK)
                .bind();

        begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_1)
                .add(OverrideVillagerTrades.CARTOGRAPHER_1_PAPER, OverrideVillagerTrades.CARTOGRAPHER_1_MAP)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_2)
                .add(OverrideVillagerTrades.CARTOGRAPHER_2_GLASS_PANE)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_3)
                .add(OverrideVillagerTrades.CARTOGRAPHER_3_COMPASS)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_4)
                .add(OverrideVillagerTrades.CARTOGRAPHER_4_ITEM_FRAME)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_5)
                .add(OverrideVillagerTrades.CARTOGRAPHER_5_GLOBE)
                .bind();

        // The wandering trader tags are grouped as buying, uncommon and common rather than by
        // level. None of them nests another tag, so the order of these three blocks carries no
        // dependency.
        begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_BUYING)
                .add(OverrideVillagerTrades.WT_BUY_WATER_BOTTLE, OverrideVillagerTrades.WT_BUY_WATER_BUCKET, OverrideVillagerTrades.WT_BUY_MILK_BUCKET)
                .add(OverrideVillagerTrades.WT_BUY_POTATO, OverrideVillagerTrades.WT_BUY_HAY)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_UNCOMMON)
                .add(OverrideVillagerTrades.WT_SELL_ICE, OverrideVillagerTrades.WT_SELL_GUNPOWDER, OverrideVillagerTrades.WT_SELL_LAVA_BUCKET)
                .bind();
        begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_COMMON)
                .add(OverrideVillagerTrades.WT_SELL_OAK_LOG, OverrideVillagerTrades.WT_SELL_SLIME_BALL, OverrideVillagerTrades.WT_SELL_NAUTILUS)
                .add(OverrideVillagerTrades.WT_SELL_OAK_SAPLING, OverrideVillagerTrades.WT_SELL_NAME_TAG)
                .bind();

        // This is the only write to the registry. Every list in the map is already an unmodifiable
        // copy by this point. If any earlier add or addTag throws, this line never runs.
        registry.bindTags(pendingTags);
    }

    /**
     * Each call returns a new builder with an empty list. Nothing reaches the map until bind is
     * called on it. A chain that leaves out bind leaves its tag absent, and a later addTag on that
     * tag throws.
     */
    private static TagBuilder begin(Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags, MappedRegistry<VillagerTrade> registry, TagKey<VillagerTrade> tag) {
        return new TagBuilder(pendingTags, registry, tag);
    }

    /**
     * Gathers the holders for one tag. It shares the caller's map and registry instead of copying
     * them, so bind writes straight into the map that the outer method later hands to bindTags.
     */
    private static final class TagBuilder {
        /**
         * This is the same map instance the outer method created. addTag reads it and bind writes
         * it.
         */
        private final Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags;
        private final MappedRegistry<VillagerTrade> registry;
        private final TagKey<VillagerTrade> tag;
        /**
         * This list is local to one builder and does no de-duplication. Adding the same key twice,
         * or nesting a tag that already contains a key also added directly, leaves that holder in
         * the list twice.
         */
        private final List<Holder<VillagerTrade>> values = new ArrayList<>();

        private TagBuilder(Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags, MappedRegistry<VillagerTrade> registry, TagKey<VillagerTrade> tag) {
            this.pendingTags = pendingTags;
            this.registry = registry;
            this.tag = tag;
        }

        /**
         * SafeVarargs is allowed because the method is private and final, and the array is only
         * iterated. Keys are resolved in argument order and appended, so list order follows the
         * source order. A call with no keys changes nothing, and the builder returns itself for
         * chaining.
         */
        @SafeVarargs
        private final TagBuilder add(ResourceKey<VillagerTrade>... keys) {
            for (ResourceKey<VillagerTrade> key : keys) {
                // registry.get returns an Optional. The supplier only builds the exception, with
                // the missing key in its message, when no holder is registered. This keeps the
                // list free of nulls, which List.copyOf in bind would reject.
                values.add(registry.get(key).orElseThrow(() -> new IllegalStateException("Missing override villager trade holder: " + key)));
            }
            return this;
        }

        // The nested tag has to be bound earlier in the same pass.
        private TagBuilder addTag(TagKey<VillagerTrade> nestedTag) {
            // Map.get returns null only when the tag was never bound. A tag bound with an empty
            // list returns a non-null empty list and passes the check.
            List<Holder<VillagerTrade>> nested = pendingTags.get(nestedTag);
            if (nested == null) {
                // The message uses the tag's location, so the failing nested reference can be
                // found by its identifier.
                throw new IllegalStateException("Trade tag referenced before binding: " + nestedTag.location());
            }
            // The holders are copied into this builder's list at their current position. Holders
            // from later add calls follow them, and earlier ones stay ahead.
            values.addAll(nested);
            return this;
        }

        /**
         * List.copyOf stores an unmodifiable snapshot, so the map entry does not change if this
         * builder is used again after binding. It also throws NullPointerException on a null
         * element; add and addTag only supply non-null holders.
         */
        private void bind() {
            pendingTags.put(tag, List.copyOf(values));
        }
    }
}
