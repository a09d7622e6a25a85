/*
 * Collects the members of each villager trade tag from trades already in the registry, then hands
 * every tag to the registry in one batch. bind fills one insertion-ordered map shared by all
 * builders. For each tag, begin makes a TagBuilder: add looks up registry holders by key, addTag
 * copies the list of a tag bound earlier in the same run, and bind stores an immutable copy under
 * the builder's tag. Only after all tags are collected does registry.bindTags receive the map. The
 * order of begin calls matters, because addTag can only read tags already put into the map.
 */
package com.zallerio.underworld.world.villager_trade.vanilla;

import static com.zallerio.underworld.world.villager_trade.vanilla.VanillaVillagerTrades.*;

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
 * Static helper with no state of its own; all work happens inside one bind call and its local map.
 */
public final class VanillaVillagerTradeTagsData {
	/**
	 * The private constructor stops instances; every entry point is static.
	 */
	private VanillaVillagerTradeTagsData() {
	}

	/**
	 * Precondition: every trade key named below must already be registered in the given registry.
	 * The first missing key throws IllegalStateException out of this method before
	 * registry.bindTags runs, so a failed run hands no tags to the registry at all.
	 */
	public static void bind(MappedRegistry<VillagerTrade> registry) {
		// A LinkedHashMap keeps tags in the order they are bound. It also serves as the lookup
		// table for addTag. If the same tag were begun and bound twice, Map.put would keep only
		// the later list.
		Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags = new LinkedHashMap<>();
		// Chained add calls only split a long argument list across lines. Each call appends in
		// argument order, so FARMER_LEVEL_1 ends up holding five holders, with the wheat trade
		// first and the bread trade last.
		begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_1).add(FARMER_1_WHEAT_EMERALD, FARMER_1_POTATO_EMERALD, FARMER_1_CARROT_EMERALD)
				.add(FARMER_1_BEETROOT_EMERALD, FARMER_1_EMERALD_BREAD).bind();
		begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_2).add(FARMER_2_PUMPKIN_EMERALD, FARMER_2_EMERALD_PUMPKIN_PIE, FARMER_2_EMERALD_APPLE).bind();
		begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_3).add(FARMER_3_EMERALD_COOKIE, FARMER_3_MELON_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_4).add(FARMER_4_EMERALD_CAKE, FARMER_4_EMERALD_SUSPICIOUS_STEW).bind();
		begin(pendingTags, registry, VillagerTradeTags.FARMER_LEVEL_5).add(FARMER_5_EMERALD_GOLDEN_CARROT, FARMER_5_EMERALD_GLISTENING_MELON_SLICE).bind();

		// Each tag is finished by its own bind call; a chain left without bind would build a list
		// and then drop it, leaving the tag out of the map.
		begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_1).add(FISHERMAN_1_STRING_EMERALD, FISHERMAN_1_COAL_EMERALD, FISHERMAN_1_RAW_COD_AND_EMERALD_COOKED_COD)
				.add(FISHERMAN_1_EMERALD_COD_BUCKET).bind();
		begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_2).add(FISHERMAN_2_COD_EMERALD, FISHERMAN_2_SALMON_AND_EMERALD_COOKED_SALMON, FISHERMAN_2_EMERALD_CAMPFIRE).bind();
		begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_3).add(FISHERMAN_3_SALMON_EMERALD, FISHERMAN_3_EMERALD_ENCHANTED_FISHING_ROD).bind();
		begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_4).add(FISHERMAN_4_TROPICAL_FISH_EMERALD).bind();
		// FISHERMAN_LEVEL_5 is built from two add calls, giving six holders: the pufferfish trade
		// followed by five boat trades in the written order.
		begin(pendingTags, registry, VillagerTradeTags.FISHERMAN_LEVEL_5).add(FISHERMAN_5_PUFFERFISH_EMERALD, FISHERMAN_5_OAK_BOAT_EMERALD, FISHERMAN_5_SPRUCE_BOAT_EMERALD)
				.add(FISHERMAN_5_JUNGLE_BOAT_EMERALD, FISHERMAN_5_ACACIA_BOAT_EMERALD, FISHERMAN_5_DARK_OAK_BOAT_EMERALD).bind();

		begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_1).add(SHEPHERD_1_WHITE_WOOL_EMERALD, SHEPHERD_1_BROWN_WOOL_EMERALD, SHEPHERD_1_GRAY_WOOL_EMERALD)
				.add(SHEPHERD_1_BLACK_WOOL_EMERALD, SHEPHERD_1_EMERALD_SHEARS).bind();
		// This is the longest chain of add calls: 5 dye trades, then 16 wool trades, then 16
		// carpet trades, for 37 holders in that order.
		begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_2).add(SHEPHERD_2_WHITE_DYE_EMERALD, SHEPHERD_2_GRAY_DYE_EMERALD, SHEPHERD_2_BLACK_DYE_EMERALD)
				.add(SHEPHERD_2_LIGHT_BLUE_DYE_EMERALD, SHEPHERD_2_LIME_DYE_EMERALD, SHEPHERD_2_EMERALD_WHITE_WOOL)
				.add(SHEPHERD_2_EMERALD_ORANGE_WOOL, SHEPHERD_2_EMERALD_MAGENTA_WOOL, SHEPHERD_2_EMERALD_BLUE_WOOL)
				.add(SHEPHERD_2_EMERALD_LIGHT_BLUE_WOOL, SHEPHERD_2_EMERALD_YELLOW_WOOL, SHEPHERD_2_EMERALD_LIME_WOOL)
				.add(SHEPHERD_2_EMERALD_PINK_WOOL, SHEPHERD_2_EMERALD_GRAY_WOOL, SHEPHERD_2_EMERALD_LIGHT_GRAY_WOOL)
				.add(SHEPHERD_2_EMERALD_CYAN_WOOL, SHEPHERD_2_EMERALD_PURPLE_WOOL, SHEPHERD_2_EMERALD_BROWN_WOOL)
				.add(SHEPHERD_2_EMERALD_GREEN_WOOL, SHEPHERD_2_EMERALD_RED_WOOL, SHEPHERD_2_EMERALD_BLACK_WOOL)
				.add(SHEPHERD_2_EMERALD_WHITE_CARPET, SHEPHERD_2_EMERALD_ORANGE_CARPET, SHEPHERD_2_EMERALD_MAGENTA_CARPET)
				.add(SHEPHERD_2_EMERALD_BLUE_CARPET, SHEPHERD_2_EMERALD_LIGHT_BLUE_CARPET, SHEPHERD_2_EMERALD_YELLOW_CARPET)
				.add(SHEPHERD_2_EMERALD_LIME_CARPET, SHEPHERD_2_EMERALD_PINK_CARPET, SHEPHERD_2_EMERALD_GRAY_CARPET)
				.add(SHEPHERD_2_EMERALD_LIGHT_GRAY_CARPET, SHEPHERD_2_EMERALD_CYAN_CARPET, SHEPHERD_2_EMERALD_PURPLE_CARPET)
				.add(SHEPHERD_2_EMERALD_BROWN_CARPET, SHEPHERD_2_EMERALD_GREEN_CARPET, SHEPHERD_2_EMERALD_RED_CARPET)
				.add(SHEPHERD_2_EMERALD_BLACK_CARPET).bind();
		// SHEPHERD_LEVEL_3 follows the same pattern: 5 dye trades followed by 16 bed trades, 21
		// holders in all.
		begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_3).add(SHEPHERD_3_YELLOW_DYE_EMERALD, SHEPHERD_3_LIGHT_GRAY_DYE_EMERALD, SHEPHERD_3_ORANGE_DYE_EMERALD)
				.add(SHEPHERD_3_RED_DYE_EMERALD, SHEPHERD_3_PINK_DYE_EMERALD, SHEPHERD_3_EMERALD_WHITE_BED)
				.add(SHEPHERD_3_EMERALD_ORANGE_BED, SHEPHERD_3_EMERALD_MAGENTA_BED, SHEPHERD_3_EMERALD_BLUE_BED)
				.add(SHEPHERD_3_EMERALD_LIGHT_BLUE_BED, SHEPHERD_3_EMERALD_YELLOW_BED, SHEPHERD_3_EMERALD_LIME_BED)
				.add(SHEPHERD_3_EMERALD_PINK_BED, SHEPHERD_3_EMERALD_GRAY_BED, SHEPHERD_3_EMERALD_LIGHT_GRAY_BED)
				.add(SHEPHERD_3_EMERALD_CYAN_BED, SHEPHERD_3_EMERALD_PURPLE_BED, SHEPHERD_3_EMERALD_BROWN_BED)
				.add(SHEPHERD_3_EMERALD_GREEN_BED, SHEPHERD_3_EMERALD_RED_BED, SHEPHERD_3_EMERALD_BLACK_BED).bind();
		// SHEPHERD_LEVEL_4 holds 6 dye trades followed by 16 banner trades, 22 holders.
		begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_4).add(SHEPHERD_4_BROWN_DYE_EMERALD, SHEPHERD_4_PURPLE_DYE_EMERALD, SHEPHERD_4_BLUE_DYE_EMERALD)
				.add(SHEPHERD_4_GREEN_DYE_EMERALD, SHEPHERD_4_MAGENTA_DYE_EMERALD, SHEPHERD_4_CYAN_DYE_EMERALD)
				.add(SHEPHERD_4_EMERALD_WHITE_BANNER, SHEPHERD_4_EMERALD_ORANGE_BANNER, SHEPHERD_4_EMERALD_MAGENTA_BANNER)
				.add(SHEPHERD_4_EMERALD_BLUE_BANNER, SHEPHERD_4_EMERALD_LIGHT_BLUE_BANNER, SHEPHERD_4_EMERALD_YELLOW_BANNER)
				.add(SHEPHERD_4_EMERALD_LIME_BANNER, SHEPHERD_4_EMERALD_PINK_BANNER, SHEPHERD_4_EMERALD_GRAY_BANNER)
				.add(SHEPHERD_4_EMERALD_LIGHT_GRAY_BANNER, SHEPHERD_4_EMERALD_CYAN_BANNER, SHEPHERD_4_EMERALD_PURPLE_BANNER)
				.add(SHEPHERD_4_EMERALD_BROWN_BANNER, SHEPHERD_4_EMERALD_GREEN_BANNER, SHEPHERD_4_EMERALD_RED_BANNER)
				.add(SHEPHERD_4_EMERALD_BLACK_BANNER).bind();
		// A tag may hold a single trade; the varargs add takes any count, including one.
		begin(pendingTags, registry, VillagerTradeTags.SHEPHERD_LEVEL_5).add(SHEPHERD_5_EMERALD_PAINTING).bind();

		// A single add call with several keys gives the same result as several calls with one key
		// each; only the order of keys matters.
		begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_1).add(FLETCHER_1_STICK_EMERALD, FLETCHER_1_EMERALD_ARROW, FLETCHER_1_GRAVEL_AND_EMERALD_FLINT).bind();
		begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_2).add(FLETCHER_2_FLINT_EMERALD, FLETCHER_2_EMERALD_BOW).bind();
		begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_3).add(FLETCHER_3_STRING_EMERALD, FLETCHER_3_EMERALD_CROSSBOW).bind();
		begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_4).add(FLETCHER_4_FEATHER_EMERALD, FLETCHER_4_EMERALD_ENCHANTED_BOW).bind();
		begin(pendingTags, registry, VillagerTradeTags.FLETCHER_LEVEL_5).add(FLETCHER_5_TRIPWIRE_HOOK_EMERALD, FLETCHER_5_EMERALD_ENCHANTED_CROSSBOW,
				FLETCHER_5_ARROW_AND_EMERALD_TIPPED_ARROW).bind();

		// Keys named with ENCHANTED_BOOK are resolved like any other key here; this method only
		// gathers holders and does not look inside the trades.
		begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_1).add(LIBRARIAN_1_PAPER_EMERALD, LIBRARIAN_1_EMERALD_AND_BOOK_ENCHANTED_BOOK, LIBRARIAN_1_EMERALD_BOOKSHELF)
				.bind();
		begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_2).add(LIBRARIAN_2_BOOK_EMERALD, LIBRARIAN_2_EMERALD_AND_BOOK_ENCHANTED_BOOK, LIBRARIAN_2_EMERALD_LANTERN).bind();
		begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_3).add(LIBRARIAN_3_INK_SAC_EMERALD, LIBRARIAN_3_EMERALD_AND_BOOK_ENCHANTED_BOOK, LIBRARIAN_3_EMERALD_GLASS)
				.bind();
		begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_4).add(LIBRARIAN_4_WRITABLE_BOOK_EMERALD, LIBRARIAN_4_EMERALD_AND_BOOK_ENCHANTED_BOOK, LIBRARIAN_4_EMERALD_CLOCK)
				.add(LIBRARIAN_4_EMERALD_COMPASS).bind();
		begin(pendingTags, registry, VillagerTradeTags.LIBRARIAN_LEVEL_5).add(LIBRARIAN_5_EMERALD_YELLOW_CANDLE, LIBRARIAN_5_EMERALD_RED_CANDLE).bind();

		// Cartographer tags use the same builder flow; the three-per-call grouping below is only
		// line layout and has no effect on the result.
		begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_1).add(CARTOGRAPHER_1_PAPER_EMERALD, CARTOGRAPHER_1_EMERALD_MAP).bind();
		begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_2).add(CARTOGRAPHER_2_GLASS_PANE_EMERALD, CARTOGRAPHER_2_EMERALD_AND_COMPASS_VILLAGE_TAIGA_MAP,
				CARTOGRAPHER_2_EMERALD_AND_COMPASS_EXPLORER_SWAMP_MAP).add(CARTOGRAPHER_2_EMERALD_AND_COMPASS_VILLAGE_SNOWY_MAP, CARTOGRAPHER_2_EMERALD_AND_COMPASS_VILLAGE_SAVANNA_MAP,
				CARTOGRAPHER_2_EMERALD_AND_COMPASS_VILLAGE_PLAINS_MAP).add(CARTOGRAPHER_2_EMERALD_AND_COMPASS_EXPLORER_JUNGLE_MAP, CARTOGRAPHER_2_EMERALD_AND_COMPASS_VILLAGE_DESERT_MAP)
				.bind();
		begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_3).add(CARTOGRAPHER_3_COMPASS_EMERALD, CARTOGRAPHER_3_EMERALD_AND_COMPASS_OCEAN_EXPLORER_MAP,
				CARTOGRAPHER_3_EMERALD_AND_COMPASS_TRIAL_CHAMBER_MAP).bind();
		// CARTOGRAPHER_LEVEL_4 holds the item frame trade followed by 16 banner trades, 17
		// holders.
		begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_4).add(CARTOGRAPHER_4_EMERALD_ITEM_FRAME, CARTOGRAPHER_4_EMERALD_WHITE_BANNER, CARTOGRAPHER_4_EMERALD_ORANGE_BANNER)
				.add(CARTOGRAPHER_4_EMERALD_MAGENTA_BANNER, CARTOGRAPHER_4_EMERALD_BLUE_BANNER, CARTOGRAPHER_4_EMERALD_LIGHT_BLUE_BANNER)
				.add(CARTOGRAPHER_4_EMERALD_YELLOW_BANNER, CARTOGRAPHER_4_EMERALD_LIME_BANNER, CARTOGRAPHER_4_EMERALD_PINK_BANNER)
				.add(CARTOGRAPHER_4_EMERALD_GRAY_BANNER, CARTOGRAPHER_4_EMERALD_CYAN_BANNER, CARTOGRAPHER_4_EMERALD_PURPLE_BANNER)
				.add(CARTOGRAPHER_4_EMERALD_BROWN_BANNER, CARTOGRAPHER_4_EMERALD_GREEN_BANNER, CARTOGRAPHER_4_EMERALD_RED_BANNER)
				.add(CARTOGRAPHER_4_EMERALD_BLACK_BANNER).bind();
		begin(pendingTags, registry, VillagerTradeTags.CARTOGRAPHER_LEVEL_5)
				.add(CARTOGRAPHER_5_EMERALD_GLOBE_BANNER_PATTERN, CARTOGRAPHER_5_EMERALD_AND_COMPASS_WOODLAND_MANSION_MAP).bind();

		// Tags that no later addTag reads can be bound in any order relative to each other; only
		// tags named in addTag must come earlier.
		begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_1).add(CLERIC_1_ROTTEN_FLESH_EMERALD, CLERIC_1_EMERALD_REDSTONE).bind();
		begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_2).add(CLERIC_2_GOLD_INGOT_EMERALD, CLERIC_2_EMERALD_LAPIS_LAZULI).bind();
		begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_3).add(CLERIC_3_RABBIT_FOOT_EMERALD, CLERIC_3_EMERALD_GLOWSTONE).bind();
		begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_4).add(CLERIC_4_TURTLE_SCUTE_EMERALD, CLERIC_4_GLASS_BOTTLE_EMERALD, CLERIC_4_EMERALD_ENDER_PEARL).bind();
		begin(pendingTags, registry, VillagerTradeTags.CLERIC_LEVEL_5).add(CLERIC_5_NETHER_WART_EMERALD, CLERIC_5_EMERALD_EXPERIENCE_BOTTLE).bind();

		// The common smith tags must be bound before any armorer, weaponsmith or toolsmith tag,
		// since those read them through addTag. Moving these lines below their users would throw
		// IllegalStateException at the first addTag.
		begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_1).add(COMMON_SMITH_1_COAL_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_2).add(COMMON_SMITH_2_IRON_INGOT_EMERALD, COMMON_SMITH_2_EMERALD_BELL).bind();
		// Levels 3 to 5 are bound with no add calls, so each stores an empty list. The entry must
		// still exist, because addTag throws on an absent key but accepts an empty list.
		begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_3).bind();
		begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_4).bind();
		begin(pendingTags, registry, VillagerTradeTags.COMMON_SMITH_LEVEL_5).bind();

		// addTag copies the holders already stored for COMMON_SMITH_LEVEL_1 before the armor
		// trades are appended. ARMORER_LEVEL_1 therefore holds the coal trade first, then four
		// armor trades, five in all. The copy is a snapshot of the list at this point, not a live
		// link to the other tag.
		begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_1).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
				.add(ARMORER_1_EMERALD_IRON_LEGGINGS, ARMORER_1_EMERALD_IRON_BOOTS, ARMORER_1_EMERALD_IRON_HELMET, ARMORER_1_EMERALD_IRON_CHESTPLATE).bind();
		// ARMORER_LEVEL_2 starts with the two common level 2 trades, iron ingot and bell, then
		// adds the two chainmail trades, four holders.
		begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_2).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2)
				.add(ARMORER_2_EMERALD_CHAINMAIL_BOOTS, ARMORER_2_EMERALD_CHAINMAIL_LEGGINGS).bind();
		// COMMON_SMITH_LEVEL_3 is empty, so addTag contributes nothing and this tag holds exactly
		// the five trades listed.
		begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_3).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3)
				.add(ARMORER_3_LAVA_BUCKET_EMERALD, ARMORER_3_EMERALD_CHAINMAIL_HELMET, ARMORER_3_EMERALD_CHAINMAIL_CHESTPLATE, ARMORER_3_EMERALD_SHIELD,
						ARMORER_3_DIAMOND_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_4).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
				.add(ARMORER_4_EMERALD_ENCHANTED_DIAMOND_LEGGINGS, ARMORER_4_EMERALD_ENCHANTED_DIAMOND_BOOTS).bind();
		begin(pendingTags, registry, VillagerTradeTags.ARMORER_LEVEL_5).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5)
				.add(ARMORER_5_EMERALD_ENCHANTED_DIAMOND_HELMET, ARMORER_5_EMERALD_ENCHANTED_DIAMOND_CHESTPLATE).bind();

		begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_1).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
				.add(WEAPONSMITH_1_EMERALD_IRON_AXE, WEAPONSMITH_1_EMERALD_ENCHANTED_IRON_SWORD).bind();
		// With no add call, WEAPONSMITH_LEVEL_2 consists only of the two common level 2 holders
		// copied by addTag.
		begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_2).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2).bind();
		// The copied common level 3 list is empty, so WEAPONSMITH_LEVEL_3 ends up with the flint
		// trade alone.
		begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_3).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3).add(WEAPONSMITH_3_FLINT_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_4).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
				.add(WEAPONSMITH_4_EMERALD_ENCHANTED_DIAMOND_AXE, WEAPONSMITH_4_DIAMOND_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.WEAPONSMITH_LEVEL_5).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5)
				.add(WEAPONSMITH_5_EMERALD_ENCHANTED_DIAMOND_SWORD).bind();

		begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_1).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_1)
				.add(TOOLSMITH_1_EMERALD_STONE_AXE, TOOLSMITH_1_EMERALD_STONE_SHOVEL, TOOLSMITH_1_EMERALD_STONE_PICKAXE, TOOLSMITH_1_EMERALD_STONE_HOE).bind();
		// Like WEAPONSMITH_LEVEL_2, this tag is made only of the common level 2 copy.
		begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_2).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_2).bind();
		begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_3)
				.addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_3).add(TOOLSMITH_3_FLINT_EMERALD, TOOLSMITH_3_EMERALD_IRON_AXE, TOOLSMITH_3_EMERALD_IRON_SHOVEL, TOOLSMITH_3_EMERALD_IRON_PICKAXE,
						TOOLSMITH_3_EMERALD_DIAMOND_HOE)
				.bind();
		// addTag runs before add, so any common level 4 holders would come first; here that list
		// is empty and the tag holds three trades.
		begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_4).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_4)
				.add(TOOLSMITH_4_EMERALD_DIAMOND_AXE, TOOLSMITH_4_EMERALD_DIAMOND_SHOVEL, TOOLSMITH_4_DIAMOND_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.TOOLSMITH_LEVEL_5).addTag(VillagerTradeTags.COMMON_SMITH_LEVEL_5).add(TOOLSMITH_5_EMERALD_DIAMOND_PICKAXE).bind();

		// Butcher and later professions use only add, with no nested tags, so their position
		// relative to the smith blocks does not matter.
		begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_1)
				.add(BUTCHER_1_CHICKEN_EMERALD, BUTCHER_1_PORKCHOP_EMERALD, BUTCHER_1_RABBIT_EMERALD, BUTCHER_1_EMERALD_RABBIT_STEW).bind();
		begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_2).add(BUTCHER_2_COAL_EMERALD, BUTCHER_2_EMERALD_COOKED_PORKCHOP, BUTCHER_2_EMERALD_COOKED_CHICKEN).bind();
		begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_3).add(BUTCHER_3_MUTTON_EMERALD, BUTCHER_3_BEEF_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_4).add(BUTCHER_4_DRIED_KELP_BLOCK_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.BUTCHER_LEVEL_5).add(BUTCHER_5_SWEET_BERRIES_EMERALD).bind();

		// Keys are resolved one by one in the order given; if the second key here were
		// unregistered, the exception would name that key.
		begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_1)
				.add(LEATHERWORKER_1_LEATHER_EMERALD, LEATHERWORKER_1_EMERALD_DYED_LEATHER_LEGGINGS, LEATHERWORKER_1_EMERALD_DYED_LEATHER_CHESTPLATE)
				.bind();
		begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_2)
				.add(LEATHERWORKER_2_FLINT_EMERALD, LEATHERWORKER_2_EMERALD_DYED_LEATHER_HELMET, LEATHERWORKER_2_EMERALD_DYED_LEATHER_BOOTS).bind();
		begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_3)
				.add(LEATHERWORKER_3_RABBIT_HIDE_EMERALD, LEATHERWORKER_3_EMERALD_DYED_LEATHER_CHESTPLATE).bind();
		begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_4)
				.add(LEATHERWORKER_4_TURTLE_SCUTE_EMERALD, LEATHERWORKER_4_EMERALD_DYED_LEATHER_HORSE_ARMOR).bind();
		begin(pendingTags, registry, VillagerTradeTags.LEATHERWORKER_LEVEL_5).add(LEATHERWORKER_5_EMERALD_SADDLE, LEATHERWORKER_5_EMERALD_DYED_LEATHER_HELMET).bind();

		// Mason tags follow the same single-chain pattern as the other professions above.
		begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_1).add(MASON_1_CLAY_BALL_EMERALD, MASON_1_EMERALD_BRICK).bind();
		begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_2).add(MASON_2_STONE_EMERALD, MASON_2_EMERALD_CHISELED_STONE_BRICKS).bind();
		begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_3).add(MASON_3_GRANITE_EMERALD, MASON_3_ANDESITE_EMERALD, MASON_3_DIORITE_EMERALD, MASON_3_EMERALD_DRIPSTONE_BLOCK,
				MASON_3_EMERALD_POLISHED_ANDESITE, MASON_3_EMERALD_POLISHED_DIORITE, MASON_3_EMERALD_POLISHED_GRANTITE).bind();
		// MASON_LEVEL_4 passes one quartz trade and 32 terracotta trades (16 plain, 16 glazed) in
		// a single varargs call, 33 holders.
		begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_4).add(MASON_4_QUARTZ_EMERALD, MASON_4_EMERALD_ORANGE_TERRACOTTA, MASON_4_EMERALD_WHITE_TERRACOTTA,
				MASON_4_EMERALD_BLUE_TERRACOTTA, MASON_4_EMERALD_LIGHT_BLUE_TERRACOTTA, MASON_4_EMERALD_GRAY_TERRACOTTA, MASON_4_EMERALD_LIGHT_GRAY_TERRACOTTA, MASON_4_EMERALD_BLACK_TERRACOTTA,
				MASON_4_EMERALD_RED_TERRACOTTA, MASON_4_EMERALD_PINK_TERRACOTTA, MASON_4_EMERALD_MAGENTA_TERRACOTTA, MASON_4_EMERALD_LIME_TERRACOTTA, MASON_4_EMERALD_GREEN_TERRACOTTA,
				MASON_4_EMERALD_CYAN_TERRACOTTA, MASON_4_EMERALD_PURPLE_TERRACOTTA, MASON_4_EMERALD_YELLOW_TERRACOTTA, MASON_4_EMERALD_BROWN_TERRACOTTA, MASON_4_EMERALD_ORANGE_GLAZED_TERRACOTTA,
				MASON_4_EMERALD_WHITE_GLAZED_TERRACOTTA, MASON_4_EMERALD_BLUE_GLAZED_TERRACOTTA, MASON_4_EMERALD_LIGHT_BLUE_GLAZED_TERRACOTTA, MASON_4_EMERALD_GRAY_GLAZED_TERRACOTTA,
				MASON_4_EMERALD_LIGHT_GRAY_GLAZED_TERRACOTTA, MASON_4_EMERALD_BLACK_GLAZED_TERRACOTTA, MASON_4_EMERALD_RED_GLAZED_TERRACOTTA, MASON_4_EMERALD_PINK_GLAZED_TERRACOTTA,
				MASON_4_EMERALD_MAGENTA_GLAZED_TERRACOTTA, MASON_4_EMERALD_LIME_GLAZED_TERRACOTTA, MASON_4_EMERALD_GREEN_GLAZED_TERRACOTTA, MASON_4_EMERALD_CYAN_GLAZED_TERRACOTTA,
				MASON_4_EMERALD_PURPLE_GLAZED_TERRACOTTA, MASON_4_EMERALD_YELLOW_GLAZED_TERRACOTTA, MASON_4_EMERALD_BROWN_GLAZED_TERRACOTTA).bind();
		begin(pendingTags, registry, VillagerTradeTags.MASON_LEVEL_5).add(MASON_5_EMERALD_QUARTZ_PILLAR, MASON_5_EMERALD_QUARTZ_BLOCK).bind();

		// The wandering trader tags are keyed by separate tag constants but are built and stored
		// the same way as profession levels.
		begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_BUYING).add(WANDERING_TRADER_WATER_BOTTLE_EMERALD, WANDERING_TRADER_WATER_BUCKET_EMERALD,
				WANDERING_TRADER_MILK_BUCKET_EMERALD, WANDERING_TRADER_FERMENTED_SPIDER_EYE_EMERALD, WANDERING_TRADER_BAKED_POTATO_EMERALD, WANDERING_TRADER_HAY_BLOCK_EMERALD).bind();
		begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_UNCOMMON).add(WANDERING_TRADER_EMERALD_PACKED_ICE, WANDERING_TRADER_EMERALD_BLUE_ICE,
				WANDERING_TRADER_EMERALD_GUNPOWDER, WANDERING_TRADER_EMERALD_PODZOL, WANDERING_TRADER_EMERALD_ACACIA_LOG, WANDERING_TRADER_EMERALD_BIRCH_LOG,
				WANDERING_TRADER_EMERALD_DARK_OAK_LOG, WANDERING_TRADER_EMERALD_JUNGLE_LOG, WANDERING_TRADER_EMERALD_OAK_LOG, WANDERING_TRADER_EMERALD_SPRUCE_LOG, WANDERING_TRADER_EMERALD_CHERRY_LOG,
				WANDERING_TRADER_EMERALD_MANGROVE_LOG, WANDERING_TRADER_EMERALD_PALE_OAK_LOG, WANDERING_TRADER_EMERALD_ENCHANTED_IRON_PICKAXE, WANDERING_TRADER_EMERALD_LONG_INVISIBILITY_POTION)
				.bind();
		// The largest single add call; varargs packs all keys into one array, and the loop keeps
		// them in written order, so the tag's list matches this listing exactly.
		begin(pendingTags, registry, VillagerTradeTags.WANDERING_TRADER_COMMON).add(WANDERING_TRADER_EMERALD_TROPICAL_FISH_BUCKET, WANDERING_TRADER_EMERALD_PUFFERFISH_BUCKET,
				WANDERING_TRADER_EMERALD_SEA_PICKLE, WANDERING_TRADER_EMERALD_SLIME_BALL, WANDERING_TRADER_EMERALD_GLOWSTONE, WANDERING_TRADER_EMERALD_NAUTILUS_SHELL,
				WANDERING_TRADER_EMERALD_FERN, WANDERING_TRADER_EMERALD_SUGAR_CANE, WANDERING_TRADER_EMERALD_PUMPKIN, WANDERING_TRADER_EMERALD_KELP, WANDERING_TRADER_EMERALD_CACTUS,
				WANDERING_TRADER_EMERALD_DANDELION, WANDERING_TRADER_EMERALD_POPPY, WANDERING_TRADER_EMERALD_BLUE_ORCHID, WANDERING_TRADER_EMERALD_ALLIUM, WANDERING_TRADER_EMERALD_AZURE_BLUET,
				WANDERING_TRADER_EMERALD_RED_TULIP, WANDERING_TRADER_EMERALD_ORANGE_TULIP, WANDERING_TRADER_EMERALD_WHITE_TULIP, WANDERING_TRADER_EMERALD_PINK_TULIP,
				WANDERING_TRADER_EMERALD_OXEYE_DAISY, WANDERING_TRADER_EMERALD_CORNFLOWER, WANDERING_TRADER_EMERALD_LILY_OF_THE_VALLEY, WANDERING_TRADER_EMERALD_OPEN_EYEBLOSSOM,
				WANDERING_TRADER_EMERALD_WHEAT_SEEDS, WANDERING_TRADER_EMERALD_BEETROOT_SEEDS, WANDERING_TRADER_EMERALD_PUMPKIN_SEEDS, WANDERING_TRADER_EMERALD_MELON_SEEDS,
				WANDERING_TRADER_EMERALD_ACACIA_SAPLING, WANDERING_TRADER_EMERALD_BIRCH_SAPLING, WANDERING_TRADER_EMERALD_DARK_OAK_SAPLING, WANDERING_TRADER_EMERALD_JUNGLE_SAPLING,
				WANDERING_TRADER_EMERALD_OAK_SAPLING, WANDERING_TRADER_EMERALD_SPRUCE_SAPLING, WANDERING_TRADER_EMERALD_CHERRY_SAPLING, WANDERING_TRADER_EMERALD_PALE_OAK_SAPLING,
				WANDERING_TRADER_EMERALD_MANGROVE_PROPAGULE, WANDERING_TRADER_EMERALD_RED_DYE, WANDERING_TRADER_EMERALD_WHITE_DYE, WANDERING_TRADER_EMERALD_BLUE_DYE,
				WANDERING_TRADER_EMERALD_PINK_DYE, WANDERING_TRADER_EMERALD_BLACK_DYE, WANDERING_TRADER_EMERALD_GREEN_DYE, WANDERING_TRADER_EMERALD_LIGHT_GRAY_DYE,
				WANDERING_TRADER_EMERALD_MAGENTA_DYE, WANDERING_TRADER_EMERALD_YELLOW_DYE, WANDERING_TRADER_EMERALD_GRAY_DYE, WANDERING_TRADER_EMERALD_PURPLE_DYE,
				WANDERING_TRADER_EMERALD_LIGHT_BLUE_DYE, WANDERING_TRADER_EMERALD_LIME_DYE, WANDERING_TRADER_EMERALD_ORANGE_DYE, WANDERING_TRADER_EMERALD_BROWN_DYE,
				WANDERING_TRADER_EMERALD_CYAN_DYE, WANDERING_TRADER_EMERALD_BRAIN_CORAL_BLOCK, WANDERING_TRADER_EMERALD_BUBBLE_CORAL_BLOCK, WANDERING_TRADER_EMERALD_FIRE_CORAL_BLOCK,
				WANDERING_TRADER_EMERALD_HORN_CORAL_BLOCK, WANDERING_TRADER_EMERALD_TUBE_CORAL_BLOCK, WANDERING_TRADER_EMERALD_VINE, WANDERING_TRADER_EMERALD_PALE_HANGING_MOSS,
				WANDERING_TRADER_EMERALD_BROWN_MUSHROOM, WANDERING_TRADER_EMERALD_RED_MUSHROOM, WANDERING_TRADER_EMERALD_LILY_PAD, WANDERING_TRADER_EMERALD_SMALL_DRIPLEAF,
				WANDERING_TRADER_EMERALD_SAND, WANDERING_TRADER_EMERALD_RED_SAND, WANDERING_TRADER_EMERALD_POINTED_DRIPSTONE, WANDERING_TRADER_EMERALD_ROOTED_DIRT,
				WANDERING_TRADER_EMERALD_MOSS_BLOCK, WANDERING_TRADER_EMERALD_PALE_MOSS_BLOCK, WANDERING_TRADER_EMERALD_WILDFLOWERS, WANDERING_TRADER_EMERALD_DRY_TALL_GRASS,
				WANDERING_TRADER_EMERALD_FIREFLY_BUSH, WANDERING_TRADER_EMERALD_GOLDEN_DANDELION, WANDERING_TRADER_EMERALD_NAME_TAG).bind();

		// Called only once every tag above has been stored. Any earlier exception skips this line,
		// so the registry never receives a half-built set from this method.
		registry.bindTags(pendingTags);
	}

	/**
	 * Each call makes a fresh builder with an empty list. Nothing reaches pendingTags until that
	 * builder's bind runs.
	 */
	private static TagBuilder begin(Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags, MappedRegistry<VillagerTrade> registry, TagKey<VillagerTrade> tag) {
		return new TagBuilder(pendingTags, registry, tag);
	}

	/**
	 * Collects the holders for one tag, then stores them in the shared map. One builder serves one
	 * chain: begin, then any mix of add and addTag, then bind.
	 */
	private static final class TagBuilder {
		/**
		 * This is the same map for every builder created in one bind run. It is read by addTag and
		 * written by bind.
		 */
		private final Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags;
		private final MappedRegistry<VillagerTrade> registry;
		/**
		 * The key under which bind stores the finished list.
		 */
		private final TagKey<VillagerTrade> tag;
		/**
		 * Order follows the sequence of add and addTag calls. An ArrayList keeps duplicates, so a
		 * key added twice would appear twice in the stored tag.
		 */
		private final List<Holder<VillagerTrade>> values = new ArrayList<>();

		private TagBuilder(Map<TagKey<VillagerTrade>, List<Holder<VillagerTrade>>> pendingTags, MappedRegistry<VillagerTrade> registry, TagKey<VillagerTrade> tag) {
			this.pendingTags = pendingTags;
			this.registry = registry;
			this.tag = tag;
		}

		/**
		 * SafeVarargs is allowed here because the method is private and final. It silences the
		 * generic varargs warning for the ResourceKey array. Calling add with no keys leaves
		 * values unchanged.
		 */
		@SafeVarargs
		private final TagBuilder add(ResourceKey<VillagerTrade>... keys) {
			// registry.get returns an Optional holder. An absent key throws IllegalStateException
			// naming the key; holders appended before it stay only in this discarded builder.
			for (ResourceKey<VillagerTrade> key : keys) {
				values.add(registry.get(key).orElseThrow(() -> new IllegalStateException("Missing vanilla villager trade holder: " + key)));
			}
			return this;
		}

		/**
		 * Splices another tag's members into this one. It only sees tags already stored by an
		 * earlier bind in the same run.
		 */
		private TagBuilder addTag(TagKey<VillagerTrade> nestedTag) {
			// A null result means the nested tag has not been bound yet. An empty list, as stored
			// for the empty common smith levels, is not null and passes.
			List<Holder<VillagerTrade>> nested = pendingTags.get(nestedTag);
			if (nested == null) {
				throw new IllegalStateException("Vanilla villager trade tag referenced before binding: " + nestedTag.location());
			}
			// addAll copies the nested holders into this builder's own list. Later changes to the
			// nested entry do not affect this tag.
			values.addAll(nested);
			return this;
		}

		/**
		 * List.copyOf stores an immutable snapshot, so the map's list cannot change through this
		 * builder. It rejects null elements, which cannot occur here because every holder comes
		 * from a non-empty Optional or from another such list.
		 */
		private void bind() {
			pendingTags.put(tag, List.copyOf(values));
		}
	}
}
