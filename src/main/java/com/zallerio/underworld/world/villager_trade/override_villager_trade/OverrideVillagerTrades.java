/*
 * Builds a set of villager and wandering-trader offers and writes them into the villager trade
 * registry through a bootstrap context. Each public constant is a registry key created once at
 * class load by key(). Farmer, fisherman and other profession paths are shaped
 * profession/level/item, and the wandering trader's are shaped wandering_trader/item. bootstrap()
 * pairs each key with a cost, an optional second cost, a result, a use limit and an experience
 * reward, mostly through the reg() helpers, which fix the price multiplier at 0.05 and attach no
 * item functions. Two entries are built by hand: a suspicious stew that carries stew effects, and
 * an enchanted book that draws an enchantment from the tradeable tag at a 0.2 multiplier.
 */
package com.zallerio.underworld.world.villager_trade.override_villager_trade;

import com.zallerio.underworld.registry.ModItems;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.SetStewEffectFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * All members are static. bootstrap is the only public method, and the public key constants let
 * other code refer to each entry by key without rebuilding the identifier.
 */
public final class OverrideVillagerTrades {

    /**
     * Builds a key in the villager trade registry under the default namespace, so
     * key("farmer/1/wheat") names minecraft:farmer/1/wheat. Because the namespace is fixed, any
     * path equal to an existing entry's path resolves to that same key rather than to a new one.
     */
    private static ResourceKey<VillagerTrade> key(String path) {
        return ResourceKey.create(Registries.VILLAGER_TRADE, Identifier.withDefaultNamespace(path));
    }

    /**
     * The farmer keys, like every group below, are assigned in declaration order during class
     * initialisation, which completes before bootstrap can run, so each key handed to reg already
     * exists. The level segment in each path is part of the identifier only; nothing in this class
     * reads it back.
     */
    public static final ResourceKey<VillagerTrade> FARMER_1_WHEAT = key("farmer/1/wheat");
    public static final ResourceKey<VillagerTrade> FARMER_1_POTATO = key("farmer/1/potato");
    public static final ResourceKey<VillagerTrade> FARMER_1_CARROT = key("farmer/1/carrot");
    public static final ResourceKey<VillagerTrade> FARMER_1_BEETROOT = key("farmer/1/beetroot");
    public static final ResourceKey<VillagerTrade> FARMER_1_MANURE = key("farmer/1/manure");
    public static final ResourceKey<VillagerTrade> FARMER_1_PUMPKIN_SEEDS = key("farmer/1/pumpkin_seeds");
    public static final ResourceKey<VillagerTrade> FARMER_1_MELON_SEEDS = key("farmer/1/melon_seeds");
    public static final ResourceKey<VillagerTrade> FARMER_2_PUMPKIN = key("farmer/2/pumpkin");
    public static final ResourceKey<VillagerTrade> FARMER_2_FLOUR = key("farmer/2/flour");
    public static final ResourceKey<VillagerTrade> FARMER_2_DOUGH = key("farmer/2/dough");
    public static final ResourceKey<VillagerTrade> FARMER_2_APPLE = key("farmer/2/apple");
    public static final ResourceKey<VillagerTrade> FARMER_3_MELON = key("farmer/3/melon");
    public static final ResourceKey<VillagerTrade> FARMER_3_MASHED_POTATO = key("farmer/3/mashed_potato");
    public static final ResourceKey<VillagerTrade> FARMER_3_SALAD = key("farmer/3/salad");
    public static final ResourceKey<VillagerTrade> FARMER_4_PUMPKIN_SOUP = key("farmer/4/pumpkin_soup");
    public static final ResourceKey<VillagerTrade> FARMER_4_SUSPICIOUS_STEW = key("farmer/4/suspicious_stew");
    public static final ResourceKey<VillagerTrade> FARMER_5_GOLDEN_CARROT = key("farmer/5/golden_carrot");
    public static final ResourceKey<VillagerTrade> FARMER_5_GLISTERING_MELON = key("farmer/5/glistering_melon");

    /**
     * Fisherman keys mix fish sales with rod purchases. The rod paths carry the rod material,
     * which keeps the flint, copper, silver and iron rods distinct entries at levels 1, 3, 4 and
     * 5.
     */
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_STRING = key("fisherman/1/string");
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_COAL = key("fisherman/1/coal");
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_WORM_RAW = key("fisherman/1/worm_raw");
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_FLINT_ROD = key("fisherman/1/flint_rod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_COOKED_COD = key("fisherman/1/cooked_cod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_1_WORM_COOKED = key("fisherman/1/worm_cooked");
    public static final ResourceKey<VillagerTrade> FISHERMAN_2_RAW_COD = key("fisherman/2/raw_cod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_2_COOKED_SALMON = key("fisherman/2/cooked_salmon");
    public static final ResourceKey<VillagerTrade> FISHERMAN_2_CAMPFIRE = key("fisherman/2/campfire");
    public static final ResourceKey<VillagerTrade> FISHERMAN_3_RAW_SALMON = key("fisherman/3/raw_salmon");
    public static final ResourceKey<VillagerTrade> FISHERMAN_3_COPPER_ROD = key("fisherman/3/copper_rod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_4_TROPICAL_FISH = key("fisherman/4/tropical_fish");
    public static final ResourceKey<VillagerTrade> FISHERMAN_4_SILVER_ROD = key("fisherman/4/silver_rod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_5_PUFFERFISH = key("fisherman/5/pufferfish");
    public static final ResourceKey<VillagerTrade> FISHERMAN_5_IRON_ROD = key("fisherman/5/iron_rod");
    public static final ResourceKey<VillagerTrade> FISHERMAN_5_OAK_BOAT = key("fisherman/5/oak_boat");
    public static final ResourceKey<VillagerTrade> FISHERMAN_5_SPRUCE_BOAT = key("fisherman/5/spruce_boat");

    /**
     * FLETCHER_1_FEATHER and FLETCHER_4_FEATHER buy the same item, and they are separate registry
     * entries only because their level segments differ.
     */
    public static final ResourceKey<VillagerTrade> FLETCHER_1_FLINT_SHARDS = key("fletcher/1/flint_shards");
    public static final ResourceKey<VillagerTrade> FLETCHER_1_FEATHER = key("fletcher/1/feather");
    public static final ResourceKey<VillagerTrade> FLETCHER_1_SINEW = key("fletcher/1/sinew");
    public static final ResourceKey<VillagerTrade> FLETCHER_1_ARROWS = key("fletcher/1/arrows");
    public static final ResourceKey<VillagerTrade> FLETCHER_2_FLINT = key("fletcher/2/flint");
    public static final ResourceKey<VillagerTrade> FLETCHER_2_BOW = key("fletcher/2/bow");
    public static final ResourceKey<VillagerTrade> FLETCHER_3_STRING = key("fletcher/3/string");
    public static final ResourceKey<VillagerTrade> FLETCHER_3_CROSSBOW = key("fletcher/3/crossbow");
    public static final ResourceKey<VillagerTrade> FLETCHER_4_FEATHER = key("fletcher/4/feather");
    public static final ResourceKey<VillagerTrade> FLETCHER_5_TRIPWIRE_HOOK = key("fletcher/5/tripwire_hook");

    /**
     * No shepherd key uses level 4, and bootstrap registers exactly these seven shepherd trades.
     */
    public static final ResourceKey<VillagerTrade> SHEPHERD_1_WHITE_WOOL = key("shepherd/1/white_wool");
    public static final ResourceKey<VillagerTrade> SHEPHERD_1_GRAY_WOOL = key("shepherd/1/gray_wool");
    public static final ResourceKey<VillagerTrade> SHEPHERD_1_BLACK_WOOL = key("shepherd/1/black_wool");
    public static final ResourceKey<VillagerTrade> SHEPHERD_1_COPPER_SHEARS = key("shepherd/1/copper_shears");
    public static final ResourceKey<VillagerTrade> SHEPHERD_2_WHITE_DYE = key("shepherd/2/white_dye");
    public static final ResourceKey<VillagerTrade> SHEPHERD_3_BED = key("shepherd/3/bed");
    public static final ResourceKey<VillagerTrade> SHEPHERD_5_PAINTING = key("shepherd/5/painting");

    /**
     * Librarian keys span all five levels. The level-3 enchanted book is the one entry in this
     * group that bootstrap builds by hand rather than through reg.
     */
    public static final ResourceKey<VillagerTrade> LIBRARIAN_1_PAPER = key("librarian/1/paper");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_1_BOOKSHELF = key("librarian/1/bookshelf");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_2_BOOK = key("librarian/2/book");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_2_LANTERN = key("librarian/2/lantern");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_3_INK_SAC = key("librarian/3/ink_sac");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_3_GLASS = key("librarian/3/glass");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_3_ENCHANTED_BOOK = key("librarian/3/enchanted_book");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_4_WRITABLE_BOOK = key("librarian/4/writable_book");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_4_CLOCK = key("librarian/4/clock");
    public static final ResourceKey<VillagerTrade> LIBRARIAN_4_COMPASS = key("librarian/4/compass");
    /**
     * The constant is named DISENCHANTING, but its path is librarian/5/bottle_of_disenchanting, so
     * a lookup by identifier must use the path, not the constant's name.
     */
    public static final ResourceKey<VillagerTrade> LIBRARIAN_5_DISENCHANTING = key("librarian/5/bottle_of_disenchanting");

    /**
     * CLERIC_2_SILVER_INGOT and SMITH_2_SILVER_INGOT register two separate entries. Both accept
     * the same item at the same rate of four per emerald.
     */
    public static final ResourceKey<VillagerTrade> CLERIC_1_ROTTEN_FLESH = key("cleric/1/rotten_flesh");
    public static final ResourceKey<VillagerTrade> CLERIC_1_REDSTONE = key("cleric/1/redstone");
    public static final ResourceKey<VillagerTrade> CLERIC_2_GOLD_INGOT = key("cleric/2/gold_ingot");
    public static final ResourceKey<VillagerTrade> CLERIC_2_SILVER_INGOT = key("cleric/2/silver_ingot");
    public static final ResourceKey<VillagerTrade> CLERIC_2_LAPIS = key("cleric/2/lapis");
    public static final ResourceKey<VillagerTrade> CLERIC_3_RABBIT_FOOT = key("cleric/3/rabbit_foot");
    public static final ResourceKey<VillagerTrade> CLERIC_3_GLOWSTONE = key("cleric/3/glowstone");
    public static final ResourceKey<VillagerTrade> CLERIC_4_ENDER_PEARL = key("cleric/4/ender_pearl");
    public static final ResourceKey<VillagerTrade> CLERIC_5_NETHER_WART = key("cleric/5/nether_wart");
    public static final ResourceKey<VillagerTrade> CLERIC_5_EXP_BOTTLE = key("cleric/5/exp_bottle");

    /**
     * Smith keys stop at level 2; no smith path uses levels 3 to 5.
     */
    public static final ResourceKey<VillagerTrade> SMITH_1_COAL = key("smith/1/coal");
    public static final ResourceKey<VillagerTrade> SMITH_2_COPPER_INGOT = key("smith/2/copper_ingot");
    public static final ResourceKey<VillagerTrade> SMITH_2_SILVER_INGOT = key("smith/2/silver_ingot");
    public static final ResourceKey<VillagerTrade> SMITH_2_IRON_INGOT = key("smith/2/iron_ingot");
    public static final ResourceKey<VillagerTrade> SMITH_2_BELL = key("smith/2/bell");

    /**
     * Armorer keys are the largest group, nineteen entries across all five levels, moving from
     * leather through chainmail and silver to iron, with one copper lava bucket purchase at level
     * 3.
     */
    public static final ResourceKey<VillagerTrade> ARMORER_1_LEATHER_BOOTS = key("armorer/1/leather_boots");
    public static final ResourceKey<VillagerTrade> ARMORER_1_LEATHER_HELMET = key("armorer/1/leather_helmet");
    public static final ResourceKey<VillagerTrade> ARMORER_1_LEATHER_CHESTPLATE = key("armorer/1/leather_chestplate");
    public static final ResourceKey<VillagerTrade> ARMORER_1_LEATHER_LEGGINGS = key("armorer/1/leather_leggings");
    public static final ResourceKey<VillagerTrade> ARMORER_2_CHAINMAIL_BOOTS = key("armorer/2/chainmail_boots");
    public static final ResourceKey<VillagerTrade> ARMORER_2_CHAINMAIL_LEGGINGS = key("armorer/2/chainmail_leggings");
    public static final ResourceKey<VillagerTrade> ARMORER_3_COPPER_LAVA_BUCKET = key("armorer/3/copper_lava_bucket");
    public static final ResourceKey<VillagerTrade> ARMORER_3_CHAINMAIL_HELMET = key("armorer/3/chainmail_helmet");
    public static final ResourceKey<VillagerTrade> ARMORER_3_CHAINMAIL_CHESTPLATE = key("armorer/3/chainmail_chestplate");
    public static final ResourceKey<VillagerTrade> ARMORER_3_COPPER_SHIELD = key("armorer/3/copper_shield");
    public static final ResourceKey<VillagerTrade> ARMORER_3_SILVER_BOOTS = key("armorer/3/silver_boots");
    public static final ResourceKey<VillagerTrade> ARMORER_3_SILVER_HELMET = key("armorer/3/silver_helmet");
    public static final ResourceKey<VillagerTrade> ARMORER_4_SILVER_SHIELD = key("armorer/4/silver_shield");
    public static final ResourceKey<VillagerTrade> ARMORER_4_SILVER_LEGGINGS = key("armorer/4/silver_leggings");
    public static final ResourceKey<VillagerTrade> ARMORER_4_SILVER_CHESTPLATE = key("armorer/4/silver_chestplate");
    public static final ResourceKey<VillagerTrade> ARMORER_4_IRON_BOOTS = key("armorer/4/iron_boots");
    public static final ResourceKey<VillagerTrade> ARMORER_4_IRON_HELMET = key("armorer/4/iron_helmet");
    public static final ResourceKey<VillagerTrade> ARMORER_5_IRON_LEGGINGS = key("armorer/5/iron_leggings");
    public static final ResourceKey<VillagerTrade> ARMORER_5_IRON_CHESTPLATE = key("armorer/5/iron_chestplate");

    /**
     * WEAPONSMITH_2_COPPER_HATCHET and TOOLSMITH_2_COPPER_HATCHET sell the same item but are
     * distinct entries because their profession segments differ. bootstrap also prices them
     * differently, 4 emeralds against 3.
     */
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_1_WOODEN_CLUB = key("weaponsmith/1/wooden_club");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_1_FLINT_KNIFE = key("weaponsmith/1/flint_knife");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_2_COPPER_DAGGER = key("weaponsmith/2/copper_dagger");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_2_COPPER_HATCHET = key("weaponsmith/2/copper_hatchet");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_3_FLINT = key("weaponsmith/3/flint");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_3_COPPER_BATTLE_AXE = key("weaponsmith/3/copper_battle_axe");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_3_SILVER_DAGGER = key("weaponsmith/3/silver_dagger");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_4_SILVER_SWORD = key("weaponsmith/4/silver_sword");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_4_SILVER_BATTLE_AXE = key("weaponsmith/4/silver_battle_axe");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_4_IRON_DAGGER = key("weaponsmith/4/iron_dagger");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_5_IRON_SWORD = key("weaponsmith/5/iron_sword");
    public static final ResourceKey<VillagerTrade> WEAPONSMITH_5_IRON_BATTLE_AXE = key("weaponsmith/5/iron_battle_axe");

    /**
     * Toolsmith keys cover flint, copper, silver and iron tools, and there is a flint purchase at
     * level 3, as in the weaponsmith group.
     */
    public static final ResourceKey<VillagerTrade> TOOLSMITH_1_FLINT_SHOVEL = key("toolsmith/1/flint_shovel");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_1_FLINT_HATCHET = key("toolsmith/1/flint_hatchet");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_2_COPPER_HATCHET = key("toolsmith/2/copper_hatchet");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_2_COPPER_WAR_HAMMER = key("toolsmith/2/copper_war_hammer");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_3_FLINT = key("toolsmith/3/flint");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_3_SILVER_SHOVEL = key("toolsmith/3/silver_shovel");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_3_SILVER_HOE = key("toolsmith/3/silver_hoe");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_4_SILVER_PICKAXE = key("toolsmith/4/silver_pickaxe");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_4_SILVER_AXE = key("toolsmith/4/silver_axe");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_4_IRON_SHOVEL = key("toolsmith/4/iron_shovel");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_4_IRON_HATCHET = key("toolsmith/4/iron_hatchet");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_5_IRON_PICKAXE = key("toolsmith/5/iron_pickaxe");
    public static final ResourceKey<VillagerTrade> TOOLSMITH_5_IRON_AXE = key("toolsmith/5/iron_axe");

    /**
     * BUTCHER_2_COAL puts coal at level 2, while the fisherman and smith coal keys sit at level 1.
     * Each is a separate entry with its own terms.
     */
    public static final ResourceKey<VillagerTrade> BUTCHER_1_CHICKEN = key("butcher/1/chicken");
    public static final ResourceKey<VillagerTrade> BUTCHER_1_PORKCHOP = key("butcher/1/porkchop");
    public static final ResourceKey<VillagerTrade> BUTCHER_1_RABBIT = key("butcher/1/rabbit");
    public static final ResourceKey<VillagerTrade> BUTCHER_1_RABBIT_STEW = key("butcher/1/rabbit_stew");
    public static final ResourceKey<VillagerTrade> BUTCHER_2_COAL = key("butcher/2/coal");
    public static final ResourceKey<VillagerTrade> BUTCHER_2_COOKED_PORK = key("butcher/2/cooked_pork");
    public static final ResourceKey<VillagerTrade> BUTCHER_2_COOKED_CHICKEN = key("butcher/2/cooked_chicken");
    public static final ResourceKey<VillagerTrade> BUTCHER_3_BEEF_STEW = key("butcher/3/beef_stew");
    public static final ResourceKey<VillagerTrade> BUTCHER_4_CHICKEN_SOUP = key("butcher/4/chicken_soup");
    public static final ResourceKey<VillagerTrade> BUTCHER_5_SWEET_BERRIES = key("butcher/5/sweet_berries");

    /**
     * Leatherworker keys have one entry per level except level 4, which holds both the scute
     * purchase and the horse armor sale.
     */
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_1_LEATHER = key("leatherworker/1/leather");
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_2_FLINT = key("leatherworker/2/flint");
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_3_RABBIT_HIDE = key("leatherworker/3/rabbit_hide");
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_4_SCUTE = key("leatherworker/4/scute");
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_4_HORSE_ARMOR = key("leatherworker/4/horse_armor");
    public static final ResourceKey<VillagerTrade> LEATHERWORKER_5_SADDLE = key("leatherworker/5/saddle");

    /**
     * Mason keys list mostly purchases of building materials. Only the brick and quartz block
     * entries take emeralds from the player.
     */
    public static final ResourceKey<VillagerTrade> MASON_1_CLAY = key("mason/1/clay");
    public static final ResourceKey<VillagerTrade> MASON_1_BRICK = key("mason/1/brick");
    public static final ResourceKey<VillagerTrade> MASON_2_STONE = key("mason/2/stone");
    public static final ResourceKey<VillagerTrade> MASON_3_GRANITE = key("mason/3/granite");
    public static final ResourceKey<VillagerTrade> MASON_4_QUARTZ = key("mason/4/quartz");
    public static final ResourceKey<VillagerTrade> MASON_5_QUARTZ_BLOCK = key("mason/5/quartz_block");

    /**
     * CARTOGRAPHER_1_PAPER and LIBRARIAN_1_PAPER are separate entries even though bootstrap gives
     * them identical terms: 16 paper for one emerald, 12 uses, 2 xp.
     */
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_1_PAPER = key("cartographer/1/paper");
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_1_MAP = key("cartographer/1/map");
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_2_GLASS_PANE = key("cartographer/2/glass_pane");
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_3_COMPASS = key("cartographer/3/compass");
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_4_ITEM_FRAME = key("cartographer/4/item_frame");
    public static final ResourceKey<VillagerTrade> CARTOGRAPHER_5_GLOBE = key("cartographer/5/globe");

    /**
     * Wandering trader keys have no level segment. The BUY and SELL prefixes are from the trader's
     * side: BUY entries take an item and pay emeralds, and SELL entries take emeralds and hand
     * over an item. The paths themselves carry no such prefix.
     */
    public static final ResourceKey<VillagerTrade> WT_BUY_WATER_BOTTLE = key("wandering_trader/water_bottle");
    public static final ResourceKey<VillagerTrade> WT_BUY_WATER_BUCKET = key("wandering_trader/water_bucket");
    public static final ResourceKey<VillagerTrade> WT_BUY_MILK_BUCKET = key("wandering_trader/milk_bucket");
    /**
     * Named POTATO, but both the path and the traded item are the baked potato.
     */
    public static final ResourceKey<VillagerTrade> WT_BUY_POTATO = key("wandering_trader/baked_potato");
    public static final ResourceKey<VillagerTrade> WT_BUY_HAY = key("wandering_trader/hay_block");
    public static final ResourceKey<VillagerTrade> WT_SELL_ICE = key("wandering_trader/packed_ice");
    public static final ResourceKey<VillagerTrade> WT_SELL_GUNPOWDER = key("wandering_trader/gunpowder");
    public static final ResourceKey<VillagerTrade> WT_SELL_LAVA_BUCKET = key("wandering_trader/lava_bucket");
    public static final ResourceKey<VillagerTrade> WT_SELL_OAK_LOG = key("wandering_trader/oak_log");
    public static final ResourceKey<VillagerTrade> WT_SELL_SLIME_BALL = key("wandering_trader/slime_ball");
    public static final ResourceKey<VillagerTrade> WT_SELL_NAUTILUS = key("wandering_trader/nautilus_shell");
    public static final ResourceKey<VillagerTrade> WT_SELL_OAK_SAPLING = key("wandering_trader/oak_sapling");
    public static final ResourceKey<VillagerTrade> WT_SELL_NAME_TAG = key("wandering_trader/name_tag");

    /**
     * Builds the primary cost, the stack of item the player hands over. The count is passed
     * through unchanged, and every call in bootstrap uses a positive count.
     */
    private static TradeCost cost(Item item, int count) {
        return new TradeCost(item, count);
    }

    /**
     * Wraps a second cost in an Optional, and passing it is what selects the two-cost reg
     * overload. It never produces an empty Optional; trades without a second input use the other
     * overload instead of passing Optional.empty().
     */
    private static Optional<TradeCost> sec(Item item, int count) {
        return Optional.of(new TradeCost(item, count));
    }

    /**
     * Result of exactly one item. res(Items.EMERALD) and res(Items.EMERALD, 1) produce the same
     * template, and bootstrap uses both forms.
     */
    private static ItemStackTemplate res(Item item) {
        return new ItemStackTemplate(item, 1);
    }

    /**
     * Result with an explicit stack size. For example, res(Items.BRICK, 10) gives the mason's ten
     * bricks per emerald.
     */
    private static ItemStackTemplate res(Item item, int count) {
        return new ItemStackTemplate(item, count);
    }

    /**
     * Registers a single-cost trade under key and returns its holder. The price multiplier is
     * fixed at 0.05, the Optional argument after it is left empty and the item function list is
     * empty, so the result is handed over as the bare template. maxUses is how many times the
     * offer can be taken before it needs a restock, and xp is the experience granted per trade.
     * For example, the farmer wheat entry allows 12 uses of 12 wheat each, so it absorbs up to 144
     * wheat for 12 emeralds per restock.
     */
    private static Holder.Reference<VillagerTrade> reg(BootstrapContext<VillagerTrade> ctx,
                                              ResourceKey<VillagerTrade> key,
                                              TradeCost cost, ItemStackTemplate result,
                                              int maxUses, int xp) {
        return ctx.register(key, new VillagerTrade(cost, result, maxUses, xp, 0.05f,
                Optional.empty(), List.of()));
    }

    /**
     * Same as the single-cost form, but it passes sec to the VillagerTrade constructor that takes
     * the Optional second cost ahead of the result. Every caller builds sec with sec(), so it
     * always holds a value here.
     */
    private static Holder.Reference<VillagerTrade> reg(BootstrapContext<VillagerTrade> ctx,
                                              ResourceKey<VillagerTrade> key,
                                              TradeCost cost, Optional<TradeCost> sec,
                                              ItemStackTemplate result,
                                              int maxUses, int xp) {
        return ctx.register(key, new VillagerTrade(cost, sec, result, maxUses, xp, 0.05f,
                Optional.empty(), List.of()));
    }

    /**
     * Registers every key declared above, in source order, and returns the holder of the last
     * registration, the wandering trader's name tag. The enchantment lookup comes first because
     * the enchanted book entry needs that set when it is constructed. Mod items are read with
     * get() while this runs, so they must already be resolvable when the context invokes it.
     */
    public static Holder<VillagerTrade> bootstrap(BootstrapContext<VillagerTrade> ctx) {
        ctx.lookup(Registries.ITEM);
        // The tag lookup yields an Optional holding the named tag's holder set. map(t -> t) only
        // widens it to Optional<HolderSet<Enchantment>>, because Optional is invariant in its type
        // parameter. If the tag is absent from the lookup, the Optional is empty and that empty
        // value is passed on to the enchanted book unchanged.
        Optional<HolderSet<Enchantment>> bookEnchants = ctx.lookup(Registries.ENCHANTMENT)
                .get(EnchantmentTags.TRADEABLE)
                .map(t -> t);

        // FARMER LV.1
        reg(ctx, FARMER_1_WHEAT, cost(Items.WHEAT, 12), res(Items.EMERALD), 12, 2);
        // Selling trades like this take a stack of a common crop for a single emerald. Potato and
        // carrot ask 14 against wheat's 12, so their 12 uses absorb up to 168 items per restock.
        reg(ctx, FARMER_1_POTATO, cost(Items.POTATO, 14), res(Items.EMERALD), 12, 2);
        reg(ctx, FARMER_1_CARROT, cost(Items.CARROT, 14), res(Items.EMERALD), 12, 2);
        reg(ctx, FARMER_1_BEETROOT, cost(Items.BEETROOT, 12), res(Items.EMERALD), 12, 2);
        // MANURE comes from the mod's own item set and is resolved with get() at this point; ten
        // of them earn one emerald.
        reg(ctx, FARMER_1_MANURE, cost(ModItems.MANURE.get(), 10), res(Items.EMERALD), 12, 2);
        // The direction flips for purchases: one emerald buys two seeds, and each trade gives 1 xp
        // against 2 for the level-1 sales above.
        reg(ctx, FARMER_1_PUMPKIN_SEEDS, cost(Items.EMERALD, 1), res(Items.PUMPKIN_SEEDS, 2), 12, 1);
        reg(ctx, FARMER_1_MELON_SEEDS, cost(Items.EMERALD, 1), res(Items.MELON_SEEDS, 2), 12, 1);
        // FARMER LV.2
        reg(ctx, FARMER_2_PUMPKIN, cost(Items.PUMPKIN, 6), res(Items.EMERALD), 8, 10);
        // Flour and dough are mod items resolved through get(). One emerald yields three flour or
        // two dough, 12 uses each, 5 xp.
        reg(ctx, FARMER_2_FLOUR, cost(Items.EMERALD, 1), res(ModItems.FLOUR.get(), 3), 12, 5);
        reg(ctx, FARMER_2_DOUGH, cost(Items.EMERALD, 1), res(ModItems.DOUGH.get(), 2), 12, 5);
        // Apples allow only 8 uses, so one restock cycle hands out at most 32 apples for 8
        // emeralds.
        reg(ctx, FARMER_2_APPLE, cost(Items.EMERALD, 1), res(Items.APPLE, 4), 8, 5);
        // FARMER LV.3
        reg(ctx, FARMER_3_MELON, cost(Items.MELON, 4), res(Items.EMERALD), 8, 20);
        // With sec, the trade asks for two inputs at once: two emeralds plus one bowl for one
        // mashed potato. The bowl is part of the cost, so it is consumed rather than returned.
        reg(ctx, FARMER_3_MASHED_POTATO, cost(Items.EMERALD, 2), sec(Items.BOWL, 1),
                res(ModItems.MASHED_POTATO.get(), 1), 8, 10);
        // The salad uses the same bowl pattern as the mashed potato but costs one emerald more, 3
        // instead of 2, with the same 8 uses and 10 xp.
        reg(ctx, FARMER_3_SALAD, cost(Items.EMERALD, 3), sec(Items.BOWL, 1),
                res(ModItems.SALAD.get(), 1), 8, 10);
        // FARMER LV.4
        reg(ctx, FARMER_4_PUMPKIN_SOUP, cost(Items.EMERALD, 3), sec(Items.BOWL, 1),
                res(ModItems.PUMPKIN_SOUP.get(), 1), 8, 15);
        // Registered directly rather than through reg because it needs an item function. The
        // template holds a plain suspicious stew, and SetStewEffectFunction then applies one of
        // the three listed effects to it, each with a constant duration value (night vision 5,
        // jump boost 8, saturation 5). The other terms match what reg would set: 0.05 multiplier,
        // empty Optional, 8 uses, 15 xp.
        ctx.register(FARMER_4_SUSPICIOUS_STEW, new VillagerTrade(
                new TradeCost(Items.EMERALD, 2),
                new ItemStackTemplate(Items.SUSPICIOUS_STEW),
                8, 15, 0.05f, Optional.empty(),
                List.of(new SetStewEffectFunction.Builder()
                        .withEffect(MobEffects.NIGHT_VISION, new ConstantValue(5.0f))
                        .withEffect(MobEffects.JUMP_BOOST, new ConstantValue(8.0f))
                        .withEffect(MobEffects.SATURATION, new ConstantValue(5.0f))
                        .build())));
        // FARMER LV.5
        reg(ctx, FARMER_5_GOLDEN_CARROT, cost(Items.EMERALD, 4), sec(Items.GOLD_NUGGET, 2),
                res(Items.GOLDEN_CARROT, 2), 6, 30);
        // Both level-5 farmer trades take 4 emeralds plus 2 gold nuggets for 2 items, allow 6 uses
        // and give 30 xp, the highest reward in the farmer set.
        reg(ctx, FARMER_5_GLISTERING_MELON, cost(Items.EMERALD, 4), sec(Items.GOLD_NUGGET, 2),
                res(Items.GLISTERING_MELON_SLICE, 2), 6, 30);

        // FISHERMAN LV.1
        reg(ctx, FISHERMAN_1_STRING, cost(Items.STRING, 14), res(Items.EMERALD), 12, 2);
        reg(ctx, FISHERMAN_1_COAL, cost(Items.COAL, 12), res(Items.EMERALD), 12, 2);
        // WORM_RAW is a mod item; ten earn one emerald, and the cooked worm purchase below returns
        // four per emerald.
        reg(ctx, FISHERMAN_1_WORM_RAW, cost(ModItems.WORM_RAW.get(), 10), res(Items.EMERALD), 12, 2);
        // The rod prices climb with level: flint 1, copper 5, silver 6, iron 10 emeralds.
        // Meanwhile the use limit falls 6, 4, 4, 3, and the three higher rods also take one ingot
        // of their metal as a second cost.
        reg(ctx, FISHERMAN_1_FLINT_ROD, cost(Items.EMERALD, 1), res(ModItems.FLINT_FISHING_ROD.get(), 1), 6, 1);
        // A conversion trade: six raw cod plus one emerald as the second cost return six cooked
        // cod, so the player pays one emerald per batch of six.
        reg(ctx, FISHERMAN_1_COOKED_COD, cost(Items.COD, 6), sec(Items.EMERALD, 1), res(Items.COOKED_COD, 6), 12, 1);
        reg(ctx, FISHERMAN_1_WORM_COOKED, cost(Items.EMERALD, 1), res(ModItems.WORM_COOKED.get(), 4), 12, 1);
        // FISHERMAN LV.2
        reg(ctx, FISHERMAN_2_RAW_COD, cost(Items.COD, 12), res(Items.EMERALD), 10, 10);
        // Salmon uses the same six-for-six conversion as cod, at 10 uses and 5 xp instead of 12
        // uses and 1 xp.
        reg(ctx, FISHERMAN_2_COOKED_SALMON, cost(Items.SALMON, 6), sec(Items.EMERALD, 1), res(Items.COOKED_SALMON, 6), 10, 5);
        reg(ctx, FISHERMAN_2_CAMPFIRE, cost(Items.EMERALD, 2), res(Items.CAMPFIRE, 1), 8, 5);
        // FISHERMAN LV.3
        reg(ctx, FISHERMAN_3_RAW_SALMON, cost(Items.SALMON, 10), res(Items.EMERALD), 10, 20);
        // Besides 5 emeralds, the copper rod needs one copper ingot, and it allows only 4 uses
        // before a restock.
        reg(ctx, FISHERMAN_3_COPPER_ROD, cost(Items.EMERALD, 5), sec(Items.COPPER_INGOT, 1), res(ModItems.COPPER_FISHING_ROD.get(), 1), 4, 10);
        // FISHERMAN LV.4
        reg(ctx, FISHERMAN_4_TROPICAL_FISH, cost(Items.TROPICAL_FISH, 6), res(Items.EMERALD), 8, 30);
        // The silver rod's second cost is the mod's SILVER_INGOT, resolved through get() like the
        // rod itself.
        reg(ctx, FISHERMAN_4_SILVER_ROD, cost(Items.EMERALD, 6), sec(ModItems.SILVER_INGOT.get(), 1), res(ModItems.SILVER_FISHING_ROD.get(), 1), 4, 20);
        // FISHERMAN LV.5
        reg(ctx, FISHERMAN_5_PUFFERFISH, cost(Items.PUFFERFISH, 4), res(Items.EMERALD), 6, 30);
        reg(ctx, FISHERMAN_5_IRON_ROD, cost(Items.EMERALD, 10), sec(Items.IRON_INGOT, 1), res(ModItems.IRON_FISHING_ROD.get(), 1), 3, 30);
        // At level 5 the fisherman buys boats back. A whole boat returns a single emerald, with 8
        // uses and 30 xp; the spruce boat repeats the same terms.
        reg(ctx, FISHERMAN_5_OAK_BOAT, cost(Items.OAK_BOAT, 1), res(Items.EMERALD, 1), 8, 30);
        reg(ctx, FISHERMAN_5_SPRUCE_BOAT, cost(Items.SPRUCE_BOAT, 1), res(Items.EMERALD, 1), 8, 30);

        // FLETCHER LV.1
        reg(ctx, FLETCHER_1_FLINT_SHARDS, cost(ModItems.FLINT_SHARD.get(), 16), res(Items.EMERALD), 12, 2);
        // Feathers sell at 14 per emerald here, and the level-4 feather entry raises that to 16
        // per emerald but pays 30 xp instead of 2.
        reg(ctx, FLETCHER_1_FEATHER, cost(Items.FEATHER, 14), res(Items.EMERALD), 12, 2);
        reg(ctx, FLETCHER_1_SINEW, cost(ModItems.SINEW.get(), 4), res(Items.EMERALD), 12, 2);
        // Arrows cost one emerald plus two flint shards, the same mod item this profession buys 16
        // at a time for an emerald. Each trade returns four arrows.
        reg(ctx, FLETCHER_1_ARROWS, cost(Items.EMERALD, 1), sec(ModItems.FLINT_SHARD.get(), 2), res(Items.ARROW, 4), 12, 1);
        // FLETCHER LV.2
        reg(ctx, FLETCHER_2_FLINT, cost(Items.FLINT, 16), res(Items.EMERALD), 8, 10);
        // The bow asks for one sinew alongside 4 emeralds; sinew is also bought at level 1, four
        // per emerald.
        reg(ctx, FLETCHER_2_BOW, cost(Items.EMERALD, 4), sec(ModItems.SINEW.get(), 1), res(Items.BOW, 1), 6, 5);
        // FLETCHER LV.3
        reg(ctx, FLETCHER_3_STRING, cost(Items.STRING, 12), res(Items.EMERALD), 10, 20);
        // The crossbow costs 6 emeralds plus an iron ingot, with 6 uses and 10 xp.
        reg(ctx, FLETCHER_3_CROSSBOW, cost(Items.EMERALD, 6), sec(Items.IRON_INGOT, 1), res(Items.CROSSBOW, 1), 6, 10);
        // FLETCHER LV.4
        reg(ctx, FLETCHER_4_FEATHER, cost(Items.FEATHER, 16), res(Items.EMERALD), 10, 30);
        // FLETCHER LV.5
        reg(ctx, FLETCHER_5_TRIPWIRE_HOOK, cost(Items.TRIPWIRE_HOOK, 8), res(Items.EMERALD), 8, 30);

        // SHEPHERD LV.1
        reg(ctx, SHEPHERD_1_WHITE_WOOL, cost(Items.WHITE_WOOL, 12), res(Items.EMERALD), 12, 2);
        // The gray and black wool entries repeat the white wool terms exactly: 12 wool per
        // emerald, 12 uses, 2 xp.
        reg(ctx, SHEPHERD_1_GRAY_WOOL, cost(Items.GRAY_WOOL, 12), res(Items.EMERALD), 12, 2);
        reg(ctx, SHEPHERD_1_BLACK_WOOL, cost(Items.BLACK_WOOL, 12), res(Items.EMERALD), 12, 2);
        // Copper shears are a mod item sold for 3 emeralds, 8 uses, 1 xp.
        reg(ctx, SHEPHERD_1_COPPER_SHEARS, cost(Items.EMERALD, 3), res(ModItems.COPPER_SHEARS.get(), 1), 8, 1);
        // SHEPHERD LV.2
        reg(ctx, SHEPHERD_2_WHITE_DYE, cost(Items.WHITE_DYE, 12), res(Items.EMERALD), 12, 10);
        // SHEPHERD LV.3
        reg(ctx, SHEPHERD_3_BED, cost(Items.EMERALD, 5), res(Items.WHITE_BED, 1), 6, 10);
        // SHEPHERD LV.5
        reg(ctx, SHEPHERD_5_PAINTING, cost(Items.EMERALD, 2), res(Items.PAINTING, 3), 8, 30);

        // LIBRARIAN LV.1
        reg(ctx, LIBRARIAN_1_PAPER, cost(Items.PAPER, 16), res(Items.EMERALD), 12, 2);
        // A bookshelf costs 9 emeralds yet grants only 1 xp, while the paper sale beside it grants
        // 2, so price and experience are set independently per entry.
        reg(ctx, LIBRARIAN_1_BOOKSHELF, cost(Items.EMERALD, 9), res(Items.BOOKSHELF, 1), 8, 1);
        // LIBRARIAN LV.2
        reg(ctx, LIBRARIAN_2_BOOK, cost(Items.BOOK, 4), res(Items.EMERALD), 8, 10);
        // One emerald buys a lantern, 8 uses, 5 xp.
        reg(ctx, LIBRARIAN_2_LANTERN, cost(Items.EMERALD, 1), res(Items.LANTERN, 1), 8, 5);
        // LIBRARIAN LV.3
        reg(ctx, LIBRARIAN_3_INK_SAC, cost(Items.INK_SAC, 5), res(Items.EMERALD), 8, 20);
        // One emerald buys four glass over 12 uses, up to 48 glass per restock.
        reg(ctx, LIBRARIAN_3_GLASS, cost(Items.EMERALD, 1), res(Items.GLASS, 4), 12, 10);

        // Built directly because it carries EnchantRandomlyFunction. It costs 10 emeralds plus one
        // plain book and sets the price multiplier to 0.2, four times the 0.05 that reg fixes for
        // every other entry, so price changes scaled by the multiplier are four times as large.
        // The function draws the enchantment from bookEnchants, which is an empty Optional when
        // the tradeable tag was missing.
        ctx.register(LIBRARIAN_3_ENCHANTED_BOOK, new VillagerTrade(
                new TradeCost(Items.EMERALD, 10),
                Optional.of(new TradeCost(Items.BOOK, 1)),
                new ItemStackTemplate(Items.ENCHANTED_BOOK),
                6, 10, 0.2f, Optional.empty(),
                List.of(new EnchantRandomlyFunction.Builder()
                        .withOptions(bookEnchants)
                        .build())));

        // LIBRARIAN LV.4
        reg(ctx, LIBRARIAN_4_WRITABLE_BOOK, cost(Items.WRITABLE_BOOK, 2), res(Items.EMERALD), 8, 30);
        // The clock costs 5 emeralds and shares 6 uses and 15 xp with the compass entry that
        // follows.
        reg(ctx, LIBRARIAN_4_CLOCK, cost(Items.EMERALD, 5), res(Items.CLOCK, 1), 6, 15);
        // The compass is one emerald cheaper than the clock, and the cartographer buys a compass
        // back for a single emerald at level 3.
        reg(ctx, LIBRARIAN_4_COMPASS, cost(Items.EMERALD, 4), res(Items.COMPASS, 1), 6, 15);
        // LIBRARIAN LV.5
        reg(ctx, LIBRARIAN_5_DISENCHANTING, cost(Items.EMERALD, 14), res(ModItems.BOTTLE_OF_DISENCHANTING.get(), 1), 4, 30);

        // CLERIC LV.1
        reg(ctx, CLERIC_1_ROTTEN_FLESH, cost(Items.ROTTEN_FLESH, 16), res(Items.EMERALD), 8, 2);
        // Two redstone per emerald, 12 uses, 1 xp.
        reg(ctx, CLERIC_1_REDSTONE, cost(Items.EMERALD, 1), res(Items.REDSTONE, 2), 12, 1);
        // CLERIC LV.2
        reg(ctx, CLERIC_2_GOLD_INGOT, cost(Items.GOLD_INGOT, 3), res(Items.EMERALD), 8, 10);
        // The mod's silver ingot is accepted four per emerald, one more than gold's three.
        reg(ctx, CLERIC_2_SILVER_INGOT, cost(ModItems.SILVER_INGOT.get(), 4), res(Items.EMERALD), 8, 10);
        reg(ctx, CLERIC_2_LAPIS, cost(Items.EMERALD, 1), res(Items.LAPIS_LAZULI, 2), 12, 5);
        // CLERIC LV.3
        reg(ctx, CLERIC_3_RABBIT_FOOT, cost(Items.RABBIT_FOOT, 2), res(Items.EMERALD), 6, 20);
        // Glowstone costs 4 emeralds for a single block, with 8 uses and 10 xp.
        reg(ctx, CLERIC_3_GLOWSTONE, cost(Items.EMERALD, 4), res(Items.GLOWSTONE, 1), 8, 10);
        // CLERIC LV.4
        reg(ctx, CLERIC_4_ENDER_PEARL, cost(Items.EMERALD, 5), res(Items.ENDER_PEARL, 1), 6, 15);
        // CLERIC LV.5
        reg(ctx, CLERIC_5_NETHER_WART, cost(Items.NETHER_WART, 16), res(Items.EMERALD), 8, 30);
        // An experience bottle costs 3 emeralds, with 8 uses and 30 xp, matching the nether wart
        // purchase at the same level.
        reg(ctx, CLERIC_5_EXP_BOTTLE, cost(Items.EMERALD, 3), res(Items.EXPERIENCE_BOTTLE, 1), 8, 30);

        // SMITH LV.1
        reg(ctx, SMITH_1_COAL, cost(Items.COAL, 14), res(Items.EMERALD), 12, 2);
        // SMITH LV.2
        reg(ctx, SMITH_2_COPPER_INGOT, cost(Items.COPPER_INGOT, 6), res(Items.EMERALD), 8, 10);
        // Silver ingots are taken four per emerald, the same rate as iron and fewer than copper's
        // six. The cleric has an identical silver entry under its own key.
        reg(ctx, SMITH_2_SILVER_INGOT, cost(ModItems.SILVER_INGOT.get(), 4), res(Items.EMERALD), 8, 10);
        reg(ctx, SMITH_2_IRON_INGOT, cost(Items.IRON_INGOT, 4), res(Items.EMERALD), 8, 10);
        // The bell is the dearest smith trade at 16 emeralds, yet it grants only 5 xp and allows 4
        // uses.
        reg(ctx, SMITH_2_BELL, cost(Items.EMERALD, 16), res(Items.BELL, 1), 4, 5);

        // ARMORER LV.1
        reg(ctx, ARMORER_1_LEATHER_BOOTS, cost(Items.EMERALD, 3), res(Items.LEATHER_BOOTS, 1), 8, 1);
        // Leather pieces cost 3 to 6 emeralds (boots, helmet, leggings, chestplate in rising
        // order), each with 8 uses and 1 xp.
        reg(ctx, ARMORER_1_LEATHER_HELMET, cost(Items.EMERALD, 4), res(Items.LEATHER_HELMET, 1), 8, 1);
        reg(ctx, ARMORER_1_LEATHER_CHESTPLATE, cost(Items.EMERALD, 6), res(Items.LEATHER_CHESTPLATE, 1), 8, 1);
        reg(ctx, ARMORER_1_LEATHER_LEGGINGS, cost(Items.EMERALD, 5), res(Items.LEATHER_LEGGINGS, 1), 8, 1);
        // ARMORER LV.2
        reg(ctx, ARMORER_2_CHAINMAIL_BOOTS, cost(Items.EMERALD, 4), sec(Items.COPPER_INGOT, 1), res(Items.CHAINMAIL_BOOTS, 1), 6, 5);
        // Chainmail pieces take one copper ingot as the second cost, rising to two for the
        // chestplate at level 3.
        reg(ctx, ARMORER_2_CHAINMAIL_LEGGINGS, cost(Items.EMERALD, 6), sec(Items.COPPER_INGOT, 1), res(Items.CHAINMAIL_LEGGINGS, 1), 6, 5);
        // ARMORER LV.3
        reg(ctx, ARMORER_3_COPPER_LAVA_BUCKET, cost(ModItems.COPPER_BUCKET_OF_LAVA.get(), 1), res(Items.EMERALD, 2), 6, 20);
        // The chainmail helmet costs 5 emeralds plus one copper ingot, one emerald less than the
        // leggings at level 2 but with 10 xp instead of 5.
        reg(ctx, ARMORER_3_CHAINMAIL_HELMET, cost(Items.EMERALD, 5), sec(Items.COPPER_INGOT, 1), res(Items.CHAINMAIL_HELMET, 1), 6, 10);
        // The chainmail chestplate is the only chainmail piece that takes two copper ingots.
        reg(ctx, ARMORER_3_CHAINMAIL_CHESTPLATE, cost(Items.EMERALD, 7), sec(Items.COPPER_INGOT, 2), res(Items.CHAINMAIL_CHESTPLATE, 1), 6, 10);
        // The copper shield needs 6 emeralds and two copper ingots and allows only 4 uses.
        reg(ctx, ARMORER_3_COPPER_SHIELD, cost(Items.EMERALD, 6), sec(Items.COPPER_INGOT, 2), res(ModItems.COPPER_SHIELD.get(), 1), 4, 10);
        // Silver boots and helmet need only emeralds. The silver shield at level 4 is the only
        // silver armorer entry that also asks for silver ingots.
        reg(ctx, ARMORER_3_SILVER_BOOTS, cost(Items.EMERALD, 7), res(ModItems.SILVER_BOOTS.get(), 1), 4, 15);
        reg(ctx, ARMORER_3_SILVER_HELMET, cost(Items.EMERALD, 8), res(ModItems.SILVER_HELMET.get(), 1), 4, 15);
        // ARMORER LV.4
        reg(ctx, ARMORER_4_SILVER_SHIELD, cost(Items.EMERALD, 10), sec(ModItems.SILVER_INGOT.get(), 2), res(ModItems.SILVER_SHIELD.get(), 1), 3, 20);
        // Silver leggings and chestplate cost 12 and 14 emeralds with no second input, 3 uses and
        // 20 xp.
        reg(ctx, ARMORER_4_SILVER_LEGGINGS, cost(Items.EMERALD, 12), res(ModItems.SILVER_LEGGINGS.get(), 1), 3, 20);
        reg(ctx, ARMORER_4_SILVER_CHESTPLATE, cost(Items.EMERALD, 14), res(ModItems.SILVER_CHESTPLATE.get(), 1), 3, 20);
        // Iron pieces add iron ingots to the emerald cost, two each for boots and helmet, three
        // for leggings and four for the chestplate.
        reg(ctx, ARMORER_4_IRON_BOOTS, cost(Items.EMERALD, 10), sec(Items.IRON_INGOT, 2), res(Items.IRON_BOOTS, 1), 3, 20);
        reg(ctx, ARMORER_4_IRON_HELMET, cost(Items.EMERALD, 12), sec(Items.IRON_INGOT, 2), res(Items.IRON_HELMET, 1), 3, 20);
        // ARMORER LV.5
        reg(ctx, ARMORER_5_IRON_LEGGINGS, cost(Items.EMERALD, 14), sec(Items.IRON_INGOT, 3), res(Items.IRON_LEGGINGS, 1), 2, 30);
        // The most expensive armorer trade: 16 emeralds plus 4 iron ingots for one iron
        // chestplate, limited to 2 uses and rewarding 30 xp.
        reg(ctx, ARMORER_5_IRON_CHESTPLATE, cost(Items.EMERALD, 16), sec(Items.IRON_INGOT, 4), res(Items.IRON_CHESTPLATE, 1), 2, 30);

        // WEAPONSMITH LV.1
        reg(ctx, WEAPONSMITH_1_WOODEN_CLUB, cost(Items.EMERALD, 1), res(ModItems.WOODEN_CLUB.get(), 1), 8, 1);
        // The flint knife costs 2 emeralds, one more than the wooden club, with the same 8 uses
        // and 1 xp.
        reg(ctx, WEAPONSMITH_1_FLINT_KNIFE, cost(Items.EMERALD, 2), res(ModItems.FLINT_KNIFE.get(), 1), 8, 1);
        // WEAPONSMITH LV.2
        reg(ctx, WEAPONSMITH_2_COPPER_DAGGER, cost(Items.EMERALD, 3), res(ModItems.COPPER_DAGGER.get(), 1), 6, 5);
        // This copper hatchet costs 4 emeralds, while the toolsmith sells the same item for 3
        // under its own key.
        reg(ctx, WEAPONSMITH_2_COPPER_HATCHET, cost(Items.EMERALD, 4), res(ModItems.COPPER_HATCHET.get(), 1), 6, 5);
        // WEAPONSMITH LV.3
        reg(ctx, WEAPONSMITH_3_FLINT, cost(Items.FLINT, 16), res(Items.EMERALD), 8, 20);
        // The copper battle axe costs 6 emeralds, one more than the level-3 silver dagger, and
        // both allow 4 uses.
        reg(ctx, WEAPONSMITH_3_COPPER_BATTLE_AXE, cost(Items.EMERALD, 6), res(ModItems.COPPER_BATTLE_AXE.get(), 1), 4, 10);
        reg(ctx, WEAPONSMITH_3_SILVER_DAGGER, cost(Items.EMERALD, 5), res(ModItems.SILVER_DAGGER.get(), 1), 4, 10);
        // WEAPONSMITH LV.4
        reg(ctx, WEAPONSMITH_4_SILVER_SWORD, cost(Items.EMERALD, 8), res(ModItems.SILVER_SWORD.get(), 1), 4, 15);
        reg(ctx, WEAPONSMITH_4_SILVER_BATTLE_AXE, cost(Items.EMERALD, 9), res(ModItems.SILVER_BATTLE_AXE.get(), 1), 4, 15);
        // The iron dagger is the first weaponsmith entry with a second cost: 10 emeralds plus one
        // iron ingot, 3 uses.
        reg(ctx, WEAPONSMITH_4_IRON_DAGGER, cost(Items.EMERALD, 10), sec(Items.IRON_INGOT, 1), res(ModItems.IRON_DAGGER.get(), 1), 3, 20);
        // WEAPONSMITH LV.5
        reg(ctx, WEAPONSMITH_5_IRON_SWORD, cost(Items.EMERALD, 12), sec(Items.IRON_INGOT, 2), res(Items.IRON_SWORD, 1), 2, 30);
        // The iron battle axe takes 14 emeralds and 3 iron ingots, one ingot and two emeralds more
        // than the iron sword.
        reg(ctx, WEAPONSMITH_5_IRON_BATTLE_AXE, cost(Items.EMERALD, 14), sec(Items.IRON_INGOT, 3), res(ModItems.IRON_BATTLE_AXE.get(), 1), 2, 30);

        // TOOLSMITH LV.1
        reg(ctx, TOOLSMITH_1_FLINT_SHOVEL, cost(Items.EMERALD, 1), res(ModItems.FLINT_SHOVEL.get(), 1), 8, 1);
        // The flint hatchet costs 2 emeralds against the shovel's 1; both are mod items with 8
        // uses and 1 xp.
        reg(ctx, TOOLSMITH_1_FLINT_HATCHET, cost(Items.EMERALD, 2), res(ModItems.FLINT_HATCHET.get(), 1), 8, 1);
        // TOOLSMITH LV.2
        reg(ctx, TOOLSMITH_2_COPPER_HATCHET, cost(Items.EMERALD, 3), res(ModItems.COPPER_HATCHET.get(), 1), 6, 5);
        // The copper war hammer costs 4 emeralds, 6 uses, 5 xp.
        reg(ctx, TOOLSMITH_2_COPPER_WAR_HAMMER, cost(Items.EMERALD, 4), res(ModItems.COPPER_WAR_HAMMER.get(), 1), 6, 5);
        // TOOLSMITH LV.3
        reg(ctx, TOOLSMITH_3_FLINT, cost(Items.FLINT, 16), res(Items.EMERALD), 8, 20);
        // The silver shovel and hoe share identical terms: 5 emeralds, 4 uses, 10 xp.
        reg(ctx, TOOLSMITH_3_SILVER_SHOVEL, cost(Items.EMERALD, 5), res(ModItems.SILVER_SHOVEL.get(), 1), 4, 10);
        reg(ctx, TOOLSMITH_3_SILVER_HOE, cost(Items.EMERALD, 5), res(ModItems.SILVER_HOE.get(), 1), 4, 10);
        // TOOLSMITH LV.4
        reg(ctx, TOOLSMITH_4_SILVER_PICKAXE, cost(Items.EMERALD, 8), res(ModItems.SILVER_PICKAXE.get(), 1), 3, 15);
        reg(ctx, TOOLSMITH_4_SILVER_AXE, cost(Items.EMERALD, 7), res(ModItems.SILVER_AXE.get(), 1), 3, 15);
        // Iron tools add iron ingots as a second cost, one each for the shovel and hatchet.
        reg(ctx, TOOLSMITH_4_IRON_SHOVEL, cost(Items.EMERALD, 6), sec(Items.IRON_INGOT, 1), res(Items.IRON_SHOVEL, 1), 3, 15);
        // The iron hatchet is a mod item that costs 8 emeralds plus one iron ingot, two emeralds
        // more than the iron shovel.
        reg(ctx, TOOLSMITH_4_IRON_HATCHET, cost(Items.EMERALD, 8), sec(Items.IRON_INGOT, 1), res(ModItems.IRON_HATCHET.get(), 1), 3, 15);
        // TOOLSMITH LV.5
        reg(ctx, TOOLSMITH_5_IRON_PICKAXE, cost(Items.EMERALD, 16), sec(Items.IRON_INGOT, 3), res(Items.IRON_PICKAXE, 1), 2, 30);
        // The iron axe needs 12 emeralds and 2 iron ingots, against the pickaxe's 16 and 3.
        reg(ctx, TOOLSMITH_5_IRON_AXE, cost(Items.EMERALD, 12), sec(Items.IRON_INGOT, 2), res(Items.IRON_AXE, 1), 2, 30);

        // BUTCHER LV.1
        reg(ctx, BUTCHER_1_CHICKEN, cost(Items.CHICKEN, 14), res(Items.EMERALD), 12, 2);
        // Porkchops sell at 7 per emerald and rabbit at 4, both fewer items per emerald than
        // chicken's 14.
        reg(ctx, BUTCHER_1_PORKCHOP, cost(Items.PORKCHOP, 7), res(Items.EMERALD), 12, 2);
        reg(ctx, BUTCHER_1_RABBIT, cost(Items.RABBIT, 4), res(Items.EMERALD), 12, 2);
        // Rabbit stew uses the bowl pattern: one emerald plus one bowl for one stew.
        reg(ctx, BUTCHER_1_RABBIT_STEW, cost(Items.EMERALD, 1), sec(Items.BOWL, 1), res(Items.RABBIT_STEW, 1), 8, 1);
        // BUTCHER LV.2
        reg(ctx, BUTCHER_2_COAL, cost(Items.COAL, 14), res(Items.EMERALD), 12, 2);
        // Cooked pork comes four per emerald and cooked chicken six, each with 10 uses and 5 xp.
        reg(ctx, BUTCHER_2_COOKED_PORK, cost(Items.EMERALD, 1), res(Items.COOKED_PORKCHOP, 4), 10, 5);
        reg(ctx, BUTCHER_2_COOKED_CHICKEN, cost(Items.EMERALD, 1), res(Items.COOKED_CHICKEN, 6), 10, 5);
        // BUTCHER LV.3
        reg(ctx, BUTCHER_3_BEEF_STEW, cost(Items.EMERALD, 2), sec(Items.BOWL, 1), res(ModItems.BEEF_STEW.get(), 1), 8, 10);
        // BUTCHER LV.4
        reg(ctx, BUTCHER_4_CHICKEN_SOUP, cost(Items.EMERALD, 2), sec(Items.BOWL, 1), res(ModItems.CHICKEN_SOUP.get(), 1), 8, 15);
        // BUTCHER LV.5
        reg(ctx, BUTCHER_5_SWEET_BERRIES, cost(Items.SWEET_BERRIES, 10), res(Items.EMERALD), 8, 30);

        // LEATHERWORKER LV.1
        reg(ctx, LEATHERWORKER_1_LEATHER, cost(Items.LEATHER, 6), res(Items.EMERALD), 12, 2);
        // LEATHERWORKER LV.2
        reg(ctx, LEATHERWORKER_2_FLINT, cost(Items.FLINT, 16), res(Items.EMERALD), 8, 10);
        // LEATHERWORKER LV.3
        reg(ctx, LEATHERWORKER_3_RABBIT_HIDE, cost(Items.RABBIT_HIDE, 9), res(Items.EMERALD), 8, 20);
        // LEATHERWORKER LV.4
        reg(ctx, LEATHERWORKER_4_SCUTE, cost(Items.TURTLE_SCUTE, 4), res(Items.EMERALD), 6, 30);
        // Leather horse armor costs 6 emeralds, the same as the saddle at level 5, with 4 uses
        // instead of 3.
        reg(ctx, LEATHERWORKER_4_HORSE_ARMOR, cost(Items.EMERALD, 6), res(Items.LEATHER_HORSE_ARMOR, 1), 4, 15);
        // LEATHERWORKER LV.5
        reg(ctx, LEATHERWORKER_5_SADDLE, cost(Items.EMERALD, 6), res(Items.SADDLE, 1), 3, 30);

        // MASON LV.1
        reg(ctx, MASON_1_CLAY, cost(Items.CLAY_BALL, 10), res(Items.EMERALD), 12, 2);
        // Ten bricks per emerald, the largest result stack among the mason entries.
        reg(ctx, MASON_1_BRICK, cost(Items.EMERALD, 1), res(Items.BRICK, 10), 12, 1);
        // MASON LV.2
        reg(ctx, MASON_2_STONE, cost(Items.STONE, 16), res(Items.EMERALD), 10, 10);
        // MASON LV.3
        reg(ctx, MASON_3_GRANITE, cost(Items.GRANITE, 16), res(Items.EMERALD), 10, 20);
        // MASON LV.4
        reg(ctx, MASON_4_QUARTZ, cost(Items.QUARTZ, 12), res(Items.EMERALD), 8, 30);
        // MASON LV.5
        reg(ctx, MASON_5_QUARTZ_BLOCK, cost(Items.EMERALD, 1), res(Items.QUARTZ_BLOCK, 1), 8, 30);

        // CARTOGRAPHER LV.1
        reg(ctx, CARTOGRAPHER_1_PAPER, cost(Items.PAPER, 16), res(Items.EMERALD), 12, 2);
        // A map costs 7 emeralds, 8 uses, 1 xp.
        reg(ctx, CARTOGRAPHER_1_MAP, cost(Items.EMERALD, 7), res(Items.MAP, 1), 8, 1);
        // CARTOGRAPHER LV.2
        reg(ctx, CARTOGRAPHER_2_GLASS_PANE, cost(Items.GLASS_PANE, 11), res(Items.EMERALD), 10, 10);
        // CARTOGRAPHER LV.3
        reg(ctx, CARTOGRAPHER_3_COMPASS, cost(Items.COMPASS, 1), res(Items.EMERALD), 8, 20);
        // CARTOGRAPHER LV.4
        reg(ctx, CARTOGRAPHER_4_ITEM_FRAME, cost(Items.EMERALD, 7), res(Items.ITEM_FRAME, 1), 6, 15);
        // CARTOGRAPHER LV.5
        reg(ctx, CARTOGRAPHER_5_GLOBE, cost(Items.EMERALD, 8), res(Items.GLOBE_BANNER_PATTERN, 1), 4, 30);

        // WANDERING TRADER
        reg(ctx, WT_BUY_WATER_BOTTLE, cost(Items.POTION, 1), res(Items.EMERALD, 1), 2, 1);
        // The copper water and milk buckets are mod items, and each earns two emeralds. Like every
        // BUY entry for the trader, they allow 2 uses and give 1 xp.
        reg(ctx, WT_BUY_WATER_BUCKET, cost(ModItems.COPPER_BUCKET_OF_WATER.get(), 1), res(Items.EMERALD, 2), 2, 1);
        reg(ctx, WT_BUY_MILK_BUCKET, cost(ModItems.COPPER_BUCKET_OF_MILK.get(), 1), res(Items.EMERALD, 2), 2, 1);
        // Four baked potatoes earn one emerald, and a single hay block earns the same.
        reg(ctx, WT_BUY_POTATO, cost(Items.BAKED_POTATO, 4), res(Items.EMERALD, 1), 2, 1);
        reg(ctx, WT_BUY_HAY, cost(Items.HAY_BLOCK, 1), res(Items.EMERALD, 1), 2, 1);
        // SELL entries for the trader all give 1 xp and allow 1 to 4 uses. Packed ice costs 2
        // emeralds per block over 4 uses.
        reg(ctx, WT_SELL_ICE, cost(Items.EMERALD, 2), res(Items.PACKED_ICE, 1), 4, 1);
        reg(ctx, WT_SELL_GUNPOWDER, cost(Items.EMERALD, 1), res(Items.GUNPOWDER, 2), 3, 1);
        // The trader sells a copper lava bucket for 8 emeralds with a single use, while the
        // armorer pays 2 emeralds for the same item.
        reg(ctx, WT_SELL_LAVA_BUCKET, cost(Items.EMERALD, 8), res(ModItems.COPPER_BUCKET_OF_LAVA.get(), 1), 1, 1);
        // Two oak logs cost 3 emeralds, 4 uses.
        reg(ctx, WT_SELL_OAK_LOG, cost(Items.EMERALD, 3), res(Items.OAK_LOG, 2), 4, 1);
        reg(ctx, WT_SELL_SLIME_BALL, cost(Items.EMERALD, 4), res(Items.SLIME_BALL, 1), 3, 1);
        reg(ctx, WT_SELL_NAUTILUS, cost(Items.EMERALD, 5), res(Items.NAUTILUS_SHELL, 1), 2, 1);
        reg(ctx, WT_SELL_OAK_SAPLING, cost(Items.EMERALD, 4), res(Items.OAK_SAPLING, 1), 2, 1);
        // The name tag entry is registered last, and its holder becomes bootstrap's return value;
        // every earlier reg result is discarded.
        return reg(ctx, WT_SELL_NAME_TAG, cost(Items.EMERALD, 5), res(Items.NAME_TAG, 1), 2, 1);
    }
}
