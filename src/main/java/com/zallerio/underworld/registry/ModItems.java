/*
 * Declares every item of the underworld namespace as a static field on one deferred item register,
 * and each field is a handle that resolves to a real item only after register has attached that
 * register to the mod event bus and the item registry event has run. Block items wrap block
 * handles taken from ModBlocks, so the matching ModBlocks entries, including its two rune stone
 * arrays, must exist when this class initializes. Plain items get a fixed properties supplier.
 * Typed items such as tools, buckets, shields, rods and bows are built by lambdas that take a
 * properties object from the register, add stack limits, fire resistance, tool attributes,
 * components or enchantability to it, and hand it to the item class. Field initializers and the
 * static block run top to bottom when the class loads, which sets the order in which names are
 * queued, and every name must be unique within the namespace or registration fails.
 */
package com.zallerio.underworld.registry;

import com.zallerio.underworld.agriculture.ManureItem;
import com.zallerio.underworld.bucket.MetalBucketItem;
import com.zallerio.underworld.bucket.MetalBucketState;
import com.zallerio.underworld.bucket.MetalBucketType;
import com.zallerio.underworld.bucket.MetalFilledBucketItem;
import com.zallerio.underworld.bucket.MetalMilkBucketItem;
import com.zallerio.underworld.item.DaggerItem;
import com.zallerio.underworld.item.ModShearsItem;
import com.zallerio.underworld.item.ModShieldItem;
import com.zallerio.underworld.item.ScytheItem;
import com.zallerio.underworld.item.UnderworldBowItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, the register and the handles it returns, plus small helpers. Callers
 * read items through these handles, for example COPPER_COIN.get(), and only after registration has
 * completed; resolving a handle earlier fails because the registry entry does not exist yet.
 */
public class ModItems {

    /**
     * All entries below go into this one register, so their ids take the form underworld:name.
     * Nothing queued here takes effect until register attaches the register to the bus, and every
     * entry has to be queued before the registry event fires.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("underworld");

    // ==================== Crafting Tables ====================

    public static final DeferredItem<BlockItem> FLINT_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("flint_crafting_table", ModBlocks.FLINT_CRAFTING_TABLE);
    /**
     * Each crafting table item wraps the ModBlocks block handle of the same name and uses default
     * properties, so it stacks to the standard 64. The block handle is resolved only when the item
     * is built, which requires ModBlocks' own register to be attached to the bus as well.
     */
    public static final DeferredItem<BlockItem> COPPER_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("copper_crafting_table", ModBlocks.COPPER_CRAFTING_TABLE);
    /**
     * Uses the same two-argument overload as its neighbours, so it gets default item properties
     * and no extra settings.
     */
    public static final DeferredItem<BlockItem> SILVER_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("silver_crafting_table", ModBlocks.SILVER_CRAFTING_TABLE);
    public static final DeferredItem<BlockItem> GOLD_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("gold_crafting_table", ModBlocks.GOLD_CRAFTING_TABLE);
    public static final DeferredItem<BlockItem> IRON_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("iron_crafting_table", ModBlocks.IRON_CRAFTING_TABLE);
    /**
     * The item id and the ModBlocks field agree by convention only; nothing checks that a name
     * matches the block it wraps, so renaming one side needs care.
     */
    public static final DeferredItem<BlockItem> ANCIENT_METAL_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("ancient_metal_crafting_table", ModBlocks.ANCIENT_METAL_CRAFTING_TABLE);
    public static final DeferredItem<BlockItem> MITHRIL_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("mithril_crafting_table", ModBlocks.MITHRIL_CRAFTING_TABLE);
    /**
     * This is the only table in the group that passes a properties supplier, and it adds
     * fireResistant so the dropped item survives fire and lava instead of burning like the others.
     */
    public static final DeferredItem<BlockItem> ADAMANTIUM_CRAFTING_TABLE =
            ITEMS.registerSimpleBlockItem("adamantium_crafting_table", ModBlocks.ADAMANTIUM_CRAFTING_TABLE,
                    () -> new Item.Properties().fireResistant());

    // ==================== Furnaces ====================

    public static final DeferredItem<BlockItem> CLAY_FURNACE =
            ITEMS.registerSimpleBlockItem("clay_furnace", ModBlocks.CLAY_FURNACE);
    /**
     * Furnace items are plain block items with default properties. Any furnace behaviour belongs
     * to the wrapped blocks, not to these items.
     */
    public static final DeferredItem<BlockItem> LARGE_CLAY_FURNACE =
            ITEMS.registerSimpleBlockItem("large_clay_furnace", ModBlocks.LARGE_CLAY_FURNACE);
    public static final DeferredItem<BlockItem> COBBLESTONE_FURNACE =
            ITEMS.registerSimpleBlockItem("cobblestone_furnace", ModBlocks.COBBLESTONE_FURNACE);
    /**
     * Obsidian and netherrack furnaces are not marked fire resistant here, so their dropped items
     * burn like ordinary items.
     */
    public static final DeferredItem<BlockItem> OBSIDIAN_FURNACE =
            ITEMS.registerSimpleBlockItem("obsidian_furnace", ModBlocks.OBSIDIAN_FURNACE);
    public static final DeferredItem<BlockItem> NETHERRACK_FURNACE =
            ITEMS.registerSimpleBlockItem("netherrack_furnace", ModBlocks.NETHERRACK_FURNACE);

    // ==================== Anvils ====================

    public static final DeferredItem<BlockItem> COPPER_ANVIL =
            ITEMS.registerSimpleBlockItem("copper_anvil", ModBlocks.COPPER_ANVIL,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * Anvil items are capped at one per stack by the supplier. The supplier runs when the item is
     * built, so each entry gets its own new properties object rather than one shared instance.
     */
    public static final DeferredItem<BlockItem> SILVER_ANVIL =
            ITEMS.registerSimpleBlockItem("silver_anvil", ModBlocks.SILVER_ANVIL,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * Gold and silver anvils repeat the copper setup exactly. Only the wrapped block and the id
     * differ.
     */
    public static final DeferredItem<BlockItem> GOLD_ANVIL =
            ITEMS.registerSimpleBlockItem("gold_anvil", ModBlocks.GOLD_ANVIL,
                    () -> new Item.Properties().stacksTo(1));
    public static final DeferredItem<BlockItem> ANCIENT_METAL_ANVIL =
            ITEMS.registerSimpleBlockItem("ancient_metal_anvil", ModBlocks.ANCIENT_METAL_ANVIL,
                    () -> new Item.Properties().stacksTo(1));
    public static final DeferredItem<BlockItem> MITHRIL_ANVIL =
            ITEMS.registerSimpleBlockItem("mithril_anvil", ModBlocks.MITHRIL_ANVIL,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * Chains both settings on one properties object, giving a stack size of one plus fire
     * resistance. The order of the two calls does not matter because each sets an independent
     * property.
     */
    public static final DeferredItem<BlockItem> ADAMANTIUM_ANVIL =
            ITEMS.registerSimpleBlockItem("adamantium_anvil", ModBlocks.ADAMANTIUM_ANVIL,
                    () -> new Item.Properties().stacksTo(1).fireResistant());

    // ==================== Enchanting Tables ====================

    public static final DeferredItem<BlockItem> EMERALD_ENCHANTING_TABLE =
            ITEMS.registerSimpleBlockItem("emerald_enchanting_table", ModBlocks.EMERALD_ENCHANTING_TABLE);
    /**
     * The enhancement table item has default properties, like the emerald enchanting table above
     * it.
     */
    public static final DeferredItem<BlockItem> ENHANCEMENT_TABLE =
            ITEMS.registerSimpleBlockItem("enhancement_table", ModBlocks.ENHANCEMENT_TABLE);

    // ==================== Ores & Mantle ====================

    public static final DeferredItem<BlockItem> SILVER_ORE =
            ITEMS.registerSimpleBlockItem("silver_ore", ModBlocks.SILVER_ORE);
    /**
     * Ore items use default properties. Only adamantium ore below adds fire resistance.
     */
    public static final DeferredItem<BlockItem> MITHRIL_ORE =
            ITEMS.registerSimpleBlockItem("mithril_ore", ModBlocks.MITHRIL_ORE);
    public static final DeferredItem<BlockItem> ADAMANTIUM_ORE =
            ITEMS.registerSimpleBlockItem("adamantium_ore", ModBlocks.ADAMANTIUM_ORE,
                    () -> new Item.Properties().fireResistant());
    /**
     * The mantle block also gets a plain item form, so it can be held and placed like any other
     * block here.
     */
    public static final DeferredItem<BlockItem> MANTLE =
            ITEMS.registerSimpleBlockItem("mantle", ModBlocks.MANTLE);

    // ==================== Raw Ore Blocks & Storage ====================

    public static final DeferredItem<BlockItem> RAW_SILVER_BLOCK =
            ITEMS.registerSimpleBlockItem("raw_silver_block", ModBlocks.RAW_SILVER_BLOCK);
    /**
     * Raw storage blocks follow the ore pattern: silver and mithril use defaults and adamantium is
     * fire resistant.
     */
    public static final DeferredItem<BlockItem> RAW_MITHRIL_BLOCK =
            ITEMS.registerSimpleBlockItem("raw_mithril_block", ModBlocks.RAW_MITHRIL_BLOCK);
    public static final DeferredItem<BlockItem> RAW_ADAMANTIUM_BLOCK =
            ITEMS.registerSimpleBlockItem("raw_adamantium_block", ModBlocks.RAW_ADAMANTIUM_BLOCK,
                    () -> new Item.Properties().fireResistant());
    /**
     * Refined storage blocks include ancient metal, which has no ore or raw block in this file.
     */
    public static final DeferredItem<BlockItem> SILVER_BLOCK =
            ITEMS.registerSimpleBlockItem("silver_block", ModBlocks.SILVER_BLOCK);
    public static final DeferredItem<BlockItem> ANCIENT_METAL_BLOCK =
            ITEMS.registerSimpleBlockItem("ancient_metal_block", ModBlocks.ANCIENT_METAL_BLOCK);
    public static final DeferredItem<BlockItem> MITHRIL_BLOCK =
            ITEMS.registerSimpleBlockItem("mithril_block", ModBlocks.MITHRIL_BLOCK);
    /**
     * Like the other adamantium block items, it passes a supplier that adds fire resistance.
     */
    public static final DeferredItem<BlockItem> ADAMANTIUM_BLOCK =
            ITEMS.registerSimpleBlockItem("adamantium_block", ModBlocks.ADAMANTIUM_BLOCK,
                    () -> new Item.Properties().fireResistant());

    // ==================== Dead Crops ====================

    public static final DeferredItem<BlockItem> DEAD_WHEAT =
            ITEMS.registerSimpleBlockItem("dead_wheat", ModBlocks.DEAD_WHEAT);
    /**
     * Dead crop blocks get placeable items with default properties, registered exactly like the
     * storage blocks.
     */
    public static final DeferredItem<BlockItem> DEAD_CARROT =
            ITEMS.registerSimpleBlockItem("dead_carrot", ModBlocks.DEAD_CARROT);
    public static final DeferredItem<BlockItem> DEAD_POTATO =
            ITEMS.registerSimpleBlockItem("dead_potato", ModBlocks.DEAD_POTATO);
    public static final DeferredItem<BlockItem> DEAD_BEETROOT =
            ITEMS.registerSimpleBlockItem("dead_beetroot", ModBlocks.DEAD_BEETROOT);
    /**
     * Stem entries cover pumpkin and melon and sit next to the four crop blocks in the same group.
     */
    public static final DeferredItem<BlockItem> DEAD_PUMPKIN_STEM =
            ITEMS.registerSimpleBlockItem("dead_pumpkin_stem", ModBlocks.DEAD_PUMPKIN_STEM);
    public static final DeferredItem<BlockItem> DEAD_MELON_STEM =
            ITEMS.registerSimpleBlockItem("dead_melon_stem", ModBlocks.DEAD_MELON_STEM);

    // ==================== Rune Stones ====================

    public static final DeferredItem<BlockItem>[] MITHRIL_RUNE_STONES = new DeferredItem[16];
    /**
     * Both arrays have 16 slots that stay null until the static block below fills them. The raw
     * generic array creation compiles with an unchecked warning, and the element type is not
     * enforced at run time.
     */
    public static final DeferredItem<BlockItem>[] ADAMANTIUM_RUNE_STONES = new DeferredItem[16];

    static {
        // The bound of 16 matches both arrays here and is also used to index ModBlocks' rune stone
        // arrays with the same i. Those arrays therefore need at least 16 filled slots, or class
        // loading fails with an initializer error.
        for (int i = 0; i < 16; i++) {
            // Names are built by appending the index, from mithril_rune_stone_0 through
            // mithril_rune_stone_15, and item i always wraps block i. For i = 3 the id is
            // underworld:mithril_rune_stone_3, wrapping ModBlocks.MITHRIL_RUNE_STONES[3].
            MITHRIL_RUNE_STONES[i] = ITEMS.registerSimpleBlockItem("mithril_rune_stone_" + i, ModBlocks.MITHRIL_RUNE_STONES[i]);
            // The adamantium series uses the same naming and pairing, with a fire resistant
            // properties supplier that each of the 16 entries calls separately.
            ADAMANTIUM_RUNE_STONES[i] = ITEMS.registerSimpleBlockItem("adamantium_rune_stone_" + i, ModBlocks.ADAMANTIUM_RUNE_STONES[i], () -> new Item.Properties().fireResistant());
        }
    }

    // ==================== Strongboxes ====================

    public static final DeferredItem<BlockItem> COPPER_STRONGBOX =
            ITEMS.registerSimpleBlockItem("copper_strongbox", ModBlocks.COPPER_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * Strongbox items are capped at one per stack, like the anvils, through the same kind of
     * properties supplier.
     */
    public static final DeferredItem<BlockItem> SILVER_STRONGBOX =
            ITEMS.registerSimpleBlockItem("silver_strongbox", ModBlocks.SILVER_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    public static final DeferredItem<BlockItem> GOLDEN_STRONGBOX =
            ITEMS.registerSimpleBlockItem("golden_strongbox", ModBlocks.GOLDEN_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * The strongbox series has an iron entry, which the anvil series above lacks.
     */
    public static final DeferredItem<BlockItem> IRON_STRONGBOX =
            ITEMS.registerSimpleBlockItem("iron_strongbox", ModBlocks.IRON_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    public static final DeferredItem<BlockItem> ANCIENT_METAL_STRONGBOX =
            ITEMS.registerSimpleBlockItem("ancient_metal_strongbox", ModBlocks.ANCIENT_METAL_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    public static final DeferredItem<BlockItem> MITHRIL_STRONGBOX =
            ITEMS.registerSimpleBlockItem("mithril_strongbox", ModBlocks.MITHRIL_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1));
    /**
     * The adamantium strongbox is the only strongbox with fire resistance as well as the
     * one-per-stack cap.
     */
    public static final DeferredItem<BlockItem> ADAMANTIUM_STRONGBOX =
            ITEMS.registerSimpleBlockItem("adamantium_strongbox", ModBlocks.ADAMANTIUM_STRONGBOX,
                    () -> new Item.Properties().stacksTo(1).fireResistant());

    // ==================== Materials ====================

    public static final DeferredItem<Item> SINEW =
            ITEMS.registerSimpleItem("sinew", () -> new Item.Properties());
    /**
     * Material items are plain Item instances, and their only configuration is the properties
     * shown. They carry no behaviour of their own beyond what the base class provides.
     */
    public static final DeferredItem<Item> FLINT_SHARD =
            ITEMS.registerSimpleItem("flint_shard", () -> new Item.Properties());
    public static final DeferredItem<Item> OBSIDIAN_SHARD =
            ITEMS.registerSimpleItem("obsidian_shard", () -> new Item.Properties());
    public static final DeferredItem<Item> EMERALD_SHARD =
            ITEMS.registerSimpleItem("emerald_shard", () -> new Item.Properties());
    public static final DeferredItem<Item> DIAMOND_SHARD =
            ITEMS.registerSimpleItem("diamond_shard", () -> new Item.Properties());
    /**
     * Raw ores stack to the default 64. Only raw adamantium below adds fire resistance.
     */
    public static final DeferredItem<Item> RAW_SILVER =
            ITEMS.registerSimpleItem("raw_silver", () -> new Item.Properties());
    public static final DeferredItem<Item> RAW_MITHRIL =
            ITEMS.registerSimpleItem("raw_mithril", () -> new Item.Properties());
    public static final DeferredItem<Item> RAW_ADAMANTIUM =
            ITEMS.registerSimpleItem("raw_adamantium", () -> new Item.Properties().fireResistant());
    /**
     * Nuggets and ingots run silver, ancient metal, mithril and adamantium, with the same fire
     * resistance rule as the raw ores.
     */
    public static final DeferredItem<Item> SILVER_NUGGET =
            ITEMS.registerSimpleItem("silver_nugget", () -> new Item.Properties());
    public static final DeferredItem<Item> ANCIENT_METAL_NUGGET =
            ITEMS.registerSimpleItem("ancient_metal_nugget", () -> new Item.Properties());
    public static final DeferredItem<Item> MITHRIL_NUGGET =
            ITEMS.registerSimpleItem("mithril_nugget", () -> new Item.Properties());
    public static final DeferredItem<Item> ADAMANTIUM_NUGGET =
            ITEMS.registerSimpleItem("adamantium_nugget", () -> new Item.Properties().fireResistant());
    public static final DeferredItem<Item> SILVER_INGOT =
            ITEMS.registerSimpleItem("silver_ingot", () -> new Item.Properties());
    public static final DeferredItem<Item> ANCIENT_METAL_INGOT =
            ITEMS.registerSimpleItem("ancient_metal_ingot", () -> new Item.Properties());
    public static final DeferredItem<Item> MITHRIL_INGOT =
            ITEMS.registerSimpleItem("mithril_ingot", () -> new Item.Properties());
    public static final DeferredItem<Item> ADAMANTIUM_INGOT =
            ITEMS.registerSimpleItem("adamantium_ingot", () -> new Item.Properties().fireResistant());

    // ==================== Coins ====================

    public static final DeferredItem<Item> COPPER_COIN =
            ITEMS.registerSimpleItem("copper_coin", () -> new Item.Properties());
    /**
     * Coin items are plain items with default properties, in seven metals from copper to
     * adamantium.
     */
    public static final DeferredItem<Item> SILVER_COIN =
            ITEMS.registerSimpleItem("silver_coin", () -> new Item.Properties());
    public static final DeferredItem<Item> GOLDEN_COIN =
            ITEMS.registerSimpleItem("golden_coin", () -> new Item.Properties());
    /**
     * The coin series includes an iron coin, which has no nugget or ingot counterpart in this
     * file.
     */
    public static final DeferredItem<Item> IRON_COIN =
            ITEMS.registerSimpleItem("iron_coin", () -> new Item.Properties());
    public static final DeferredItem<Item> ANCIENT_METAL_COIN =
            ITEMS.registerSimpleItem("ancient_metal_coin", () -> new Item.Properties());
    public static final DeferredItem<Item> MITHRIL_COIN =
            ITEMS.registerSimpleItem("mithril_coin", () -> new Item.Properties());
    public static final DeferredItem<Item> ADAMANTIUM_COIN =
            ITEMS.registerSimpleItem("adamantium_coin", () -> new Item.Properties().fireResistant());

    // ==================== Utility ====================

    public static final DeferredItem<Item> ENHANCEMENT_STONE_COPPER =
            ITEMS.registerSimpleItem("enhancement_stone_copper", () -> new Item.Properties());
    /**
     * Enhancement stones use default properties for every metal except adamantium, matching the
     * coin pattern.
     */
    public static final DeferredItem<Item> ENHANCEMENT_STONE_SILVER =
            ITEMS.registerSimpleItem("enhancement_stone_silver", () -> new Item.Properties());
    public static final DeferredItem<Item> ENHANCEMENT_STONE_GOLD =
            ITEMS.registerSimpleItem("enhancement_stone_gold", () -> new Item.Properties());
    public static final DeferredItem<Item> ENHANCEMENT_STONE_IRON =
            ITEMS.registerSimpleItem("enhancement_stone_iron", () -> new Item.Properties());
    public static final DeferredItem<Item> ENHANCEMENT_STONE_ANCIENT_METAL =
            ITEMS.registerSimpleItem("enhancement_stone_ancient_metal", () -> new Item.Properties());
    public static final DeferredItem<Item> ENHANCEMENT_STONE_MITHRIL =
            ITEMS.registerSimpleItem("enhancement_stone_mithril", () -> new Item.Properties());
    public static final DeferredItem<Item> ENHANCEMENT_STONE_ADAMANTIUM =
            ITEMS.registerSimpleItem("enhancement_stone_adamantium", () -> new Item.Properties().fireResistant());
    /**
     * The disenchanting bottle is a plain item with default properties, and no behaviour is
     * attached here.
     */
    public static final DeferredItem<Item> BOTTLE_OF_DISENCHANTING =
            ITEMS.registerSimpleItem("bottle_of_disenchanting", () -> new Item.Properties());
    /**
     * registerItem hands the register's properties object to ManureItem's one-argument constructor
     * through the method reference. Unlike registerSimpleItem, this produces an instance of the
     * custom class, so its behaviour comes from ManureItem.
     */
    public static final DeferredItem<Item> MANURE =
            ITEMS.registerItem("manure", ManureItem::new);

    // ==================== Water Containers ====================

    public static final DeferredItem<Item> BOWL_OF_WATER =
            ITEMS.registerSimpleItem("bowl_of_water", () -> new Item.Properties().stacksTo(4));

    // ==================== Flour ====================

    public static final DeferredItem<Item> FLOUR =
            ITEMS.registerSimpleItem("flour", () -> new Item.Properties());

    // ==================== Dough ====================

    public static final DeferredItem<Item> DOUGH =
            ITEMS.registerSimpleItem("dough", () -> new Item.Properties());

    // ==================== Foods ====================

    public static final DeferredItem<Item> SALAD =
            ITEMS.registerSimpleItem("salad", () -> new Item.Properties().usingConvertsTo(Items.BOWL));
    /**
     * usingConvertsTo leaves a vanilla bowl in place of the item after use. Unlike the bowl foods
     * below, this entry keeps the default stack size.
     */
    public static final DeferredItem<Item> PUMPKIN_SOUP =
            ITEMS.registerSimpleItem("pumpkin_soup", () -> new Item.Properties().usingConvertsTo(Items.BOWL));
    /**
     * Raw and cooked worms are plain items with default properties, and no food component is set
     * here.
     */
    public static final DeferredItem<Item> WORM_RAW =
            ITEMS.registerSimpleItem("worm_raw", () -> new Item.Properties());
    public static final DeferredItem<Item> WORM_COOKED =
            ITEMS.registerSimpleItem("worm_cooked", () -> new Item.Properties());

    // ==================== Milk Products ====================

    public static final DeferredItem<Item> CHEESE =
            ITEMS.registerSimpleItem("cheese", () -> new Item.Properties());
    /**
     * Bowl of milk combines the bowl remainder with a stack cap of four, which is the pattern the
     * later bowl foods share.
     */
    public static final DeferredItem<Item> BOWL_OF_MILK =
            ITEMS.registerSimpleItem("bowl_of_milk", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));
    /**
     * Mashed potato follows the same bowl-and-four-per-stack pattern as the bowl of milk.
     */
    public static final DeferredItem<Item> MASHED_POTATO =
            ITEMS.registerSimpleItem("mashed_potato", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));

    // ==================== Desserts ====================

    public static final DeferredItem<Item> CHOCOLATE =
            ITEMS.registerSimpleItem("chocolate", () -> new Item.Properties());

    // ==================== Soups ====================

    public static final DeferredItem<Item> CHICKEN_SOUP =
            ITEMS.registerSimpleItem("chicken_soup", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));

    // ==================== Bowl Foods ====================

    public static final DeferredItem<Item> CEREAL =
            ITEMS.registerSimpleItem("cereal", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));
    /**
     * Beef stew repeats the bowl-food pattern: a bowl left after use and at most four per stack.
     */
    public static final DeferredItem<Item> BEEF_STEW =
            ITEMS.registerSimpleItem("beef_stew", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));
    /**
     * Ice cream is grouped with the bowl foods and uses the same two settings.
     */
    public static final DeferredItem<Item> ICE_CREAM =
            ITEMS.registerSimpleItem("ice_cream", () -> new Item.Properties().usingConvertsTo(Items.BOWL).stacksTo(4));

    // ==================== Metal Buckets (Empty) ====================

    public static final DeferredItem<Item> COPPER_BUCKET =
            ITEMS.registerItem("copper_bucket", p -> new MetalBucketItem(MetalBucketType.COPPER, p.stacksTo(16)));
    /**
     * Empty metal buckets stack to 16 and carry a MetalBucketType, so one shared MetalBucketItem
     * class can tell the tiers apart. The lambda chains stacksTo onto the properties from the
     * register before the item is constructed.
     */
    public static final DeferredItem<Item> SILVER_BUCKET =
            ITEMS.registerItem("silver_bucket", p -> new MetalBucketItem(MetalBucketType.SILVER, p.stacksTo(16)));
    /**
     * The id says golden while the enum constant is GOLD. The type value, not the id, is what the
     * bucket class receives.
     */
    public static final DeferredItem<Item> GOLDEN_BUCKET =
            ITEMS.registerItem("golden_bucket", p -> new MetalBucketItem(MetalBucketType.GOLD, p.stacksTo(16)));
    public static final DeferredItem<Item> ANCIENT_METAL_BUCKET =
            ITEMS.registerItem("ancient_metal_bucket", p -> new MetalBucketItem(MetalBucketType.ANCIENT_METAL, p.stacksTo(16)));
    public static final DeferredItem<Item> MITHRIL_BUCKET =
            ITEMS.registerItem("mithril_bucket", p -> new MetalBucketItem(MetalBucketType.MITHRIL, p.stacksTo(16)));
    /**
     * fireResistant is chained after stacksTo on the same properties object, so the adamantium
     * bucket keeps the stack of 16 and also survives fire.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BUCKET =
            ITEMS.registerItem("adamantium_bucket", p -> new MetalBucketItem(MetalBucketType.ADAMANTIUM, p.stacksTo(16).fireResistant()));

    // ==================== Metal Buckets of Water ====================

    public static final DeferredItem<Item> COPPER_BUCKET_OF_WATER =
            ITEMS.registerItem("copper_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.COPPER, MetalBucketState.WATER, p.stacksTo(1)));
    /**
     * Filled buckets pair a bucket type with a MetalBucketState and stack to one. The water and
     * lava groups share MetalFilledBucketItem and differ only in the state they pass.
     */
    public static final DeferredItem<Item> SILVER_BUCKET_OF_WATER =
            ITEMS.registerItem("silver_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.SILVER, MetalBucketState.WATER, p.stacksTo(1)));
    public static final DeferredItem<Item> GOLDEN_BUCKET_OF_WATER =
            ITEMS.registerItem("golden_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.GOLD, MetalBucketState.WATER, p.stacksTo(1)));
    public static final DeferredItem<Item> ANCIENT_METAL_BUCKET_OF_WATER =
            ITEMS.registerItem("ancient_metal_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.ANCIENT_METAL, MetalBucketState.WATER, p.stacksTo(1)));
    public static final DeferredItem<Item> MITHRIL_BUCKET_OF_WATER =
            ITEMS.registerItem("mithril_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.MITHRIL, MetalBucketState.WATER, p.stacksTo(1)));
    /**
     * The adamantium water bucket gets the same fire resistance as the empty adamantium bucket.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BUCKET_OF_WATER =
            ITEMS.registerItem("adamantium_bucket_of_water", p -> new MetalFilledBucketItem(MetalBucketType.ADAMANTIUM, MetalBucketState.WATER, p.stacksTo(1).fireResistant()));

    // ==================== Metal Buckets of Milk ====================

    public static final DeferredItem<Item> COPPER_BUCKET_OF_MILK =
            ITEMS.registerItem("copper_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.COPPER, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1)));
    /**
     * Milk buckets attach the vanilla milk-bucket consumable component, so drinking behaves like
     * vanilla milk. They use MetalMilkBucketItem instead of the filled-bucket class and take no
     * state argument.
     */
    public static final DeferredItem<Item> SILVER_BUCKET_OF_MILK =
            ITEMS.registerItem("silver_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.SILVER, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1)));
    public static final DeferredItem<Item> GOLDEN_BUCKET_OF_MILK =
            ITEMS.registerItem("golden_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.GOLD, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1)));
    public static final DeferredItem<Item> ANCIENT_METAL_BUCKET_OF_MILK =
            ITEMS.registerItem("ancient_metal_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.ANCIENT_METAL, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1)));
    public static final DeferredItem<Item> MITHRIL_BUCKET_OF_MILK =
            ITEMS.registerItem("mithril_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.MITHRIL, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1)));
    /**
     * In this chain the component is set first, then the stack cap, then fire resistance, all on
     * the one properties object passed to the constructor.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BUCKET_OF_MILK =
            ITEMS.registerItem("adamantium_bucket_of_milk", p -> new MetalMilkBucketItem(MetalBucketType.ADAMANTIUM, p.component(DataComponents.CONSUMABLE, Consumables.MILK_BUCKET).stacksTo(1).fireResistant()));

    // ==================== Metal Buckets of Lava ====================

    public static final DeferredItem<Item> COPPER_BUCKET_OF_LAVA =
            ITEMS.registerItem("copper_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.COPPER, MetalBucketState.LAVA, p.stacksTo(1)));
    /**
     * Lava buckets reuse MetalFilledBucketItem with the LAVA state. The copper through mithril
     * entries are not fire resistant.
     */
    public static final DeferredItem<Item> SILVER_BUCKET_OF_LAVA =
            ITEMS.registerItem("silver_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.SILVER, MetalBucketState.LAVA, p.stacksTo(1)));
    public static final DeferredItem<Item> GOLDEN_BUCKET_OF_LAVA =
            ITEMS.registerItem("golden_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.GOLD, MetalBucketState.LAVA, p.stacksTo(1)));
    public static final DeferredItem<Item> ANCIENT_METAL_BUCKET_OF_LAVA =
            ITEMS.registerItem("ancient_metal_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.ANCIENT_METAL, MetalBucketState.LAVA, p.stacksTo(1)));
    public static final DeferredItem<Item> MITHRIL_BUCKET_OF_LAVA =
            ITEMS.registerItem("mithril_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.MITHRIL, MetalBucketState.LAVA, p.stacksTo(1)));
    /**
     * Only the adamantium lava bucket adds fireResistant, matching the other adamantium buckets.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BUCKET_OF_LAVA =
            ITEMS.registerItem("adamantium_bucket_of_lava", p -> new MetalFilledBucketItem(MetalBucketType.ADAMANTIUM, MetalBucketState.LAVA, p.stacksTo(1).fireResistant()));

    // ==================== Buckets of Stone ====================

    public static final DeferredItem<Item> COPPER_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("copper_bucket_of_stone", () -> new Item.Properties());
    /**
     * Stone buckets are plain items with default properties. Unlike the other filled buckets, they
     * stack to 64 and carry no bucket type or state.
     */
    public static final DeferredItem<Item> SILVER_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("silver_bucket_of_stone", () -> new Item.Properties());
    public static final DeferredItem<Item> GOLDEN_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("golden_bucket_of_stone", () -> new Item.Properties());
    /**
     * The stone series has an iron entry, which the empty, water, milk and lava series above do
     * not.
     */
    public static final DeferredItem<Item> IRON_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("iron_bucket_of_stone", () -> new Item.Properties());
    public static final DeferredItem<Item> ANCIENT_METAL_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("ancient_metal_bucket_of_stone", () -> new Item.Properties());
    public static final DeferredItem<Item> MITHRIL_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("mithril_bucket_of_stone", () -> new Item.Properties());
    /**
     * The adamantium stone bucket is the only one in its series with a non-default setting: fire
     * resistance.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BUCKET_OF_STONE =
            ITEMS.registerSimpleItem("adamantium_bucket_of_stone", () -> new Item.Properties().fireResistant());

    // ==================== Weapons & Tools ====================

    public static final DeferredItem<Item> WOODEN_CUDGEL =
            ITEMS.registerItem("wooden_cudgel", p -> new Item(p.sword(Underworld_ToolMaterial.FLINT, 0.0f, -2.8f)));
    /**
     * Underworld_ToolMaterial is not imported, so it resolves to a type in this same package.
     * sword adds a damage value to the material's bonus, and the speed offset is added to the base
     * attack speed of 4.0. For this club, -2.8 gives 1.2 attacks per second.
     */
    public static final DeferredItem<Item> WOODEN_CLUB =
            ITEMS.registerItem("wooden_club", p -> new Item(p.sword(Underworld_ToolMaterial.FLINT, 1.0f, -2.8f)));
    /**
     * The knife has the same damage value as the club but a -2.4 offset, giving 1.6 attacks per
     * second against the club's 1.2.
     */
    public static final DeferredItem<Item> FLINT_KNIFE =
            ITEMS.registerItem("flint_knife", p -> new Item(p.sword(Underworld_ToolMaterial.FLINT, 1.0f, -2.4f)));
    /**
     * AxeItem takes material, damage, speed and properties in that order. A -3.2 offset gives 0.8
     * attacks per second, and the axe class supplies the axe's block interactions.
     */
    public static final DeferredItem<Item> FLINT_HATCHET =
            ITEMS.registerItem("flint_hatchet", p -> new AxeItem(Underworld_ToolMaterial.FLINT, 2.0f, -3.2f, p));
    public static final DeferredItem<Item> FLINT_AXE =
            ITEMS.registerItem("flint_axe", p -> new AxeItem(Underworld_ToolMaterial.FLINT, 3.0f, -3.2f, p));
    /**
     * ShovelItem follows the same argument order. A -3.0 offset gives 1.0 attack per second.
     */
    public static final DeferredItem<Item> FLINT_SHOVEL =
            ITEMS.registerItem("flint_shovel", p -> new ShovelItem(Underworld_ToolMaterial.FLINT, 1.0f, -3.0f, p));
    /**
     * In this group, swords and pickaxes are plain Items configured through the properties
     * helpers, while axes, shovels and hoes use the dedicated vanilla classes.
     */
    public static final DeferredItem<Item> SILVER_SWORD =
            ITEMS.registerItem("silver_sword", p -> new Item(p.sword(Underworld_ToolMaterial.SILVER, 6.0f, -2.4f)));
    public static final DeferredItem<Item> SILVER_SHOVEL =
            ITEMS.registerItem("silver_shovel", p -> new ShovelItem(Underworld_ToolMaterial.SILVER, 3.0f, -3.0f, p));
    /**
     * pickaxe gives the item pickaxe mining behaviour from the material, together with the damage
     * and speed attributes.
     */
    public static final DeferredItem<Item> SILVER_PICKAXE =
            ITEMS.registerItem("silver_pickaxe", p -> new Item(p.pickaxe(Underworld_ToolMaterial.SILVER, 4.0f, -2.8f)));
    public static final DeferredItem<Item> SILVER_AXE =
            ITEMS.registerItem("silver_axe", p -> new AxeItem(Underworld_ToolMaterial.SILVER, 5.0f, -3.2f, p));
    /**
     * HoeItem uses the same constructor order as the other tool classes. Hoes here share the
     * shovels' damage value and -3.0 offset.
     */
    public static final DeferredItem<Item> SILVER_HOE =
            ITEMS.registerItem("silver_hoe", p -> new HoeItem(Underworld_ToolMaterial.SILVER, 3.0f, -3.0f, p));
    /**
     * From silver to adamantium, each tier adds 1.0 to the damage value of the same tool kind at
     * the same offset: swords go 6, 7, 8, 9 and pickaxes go 4, 5, 6, 7.
     */
    public static final DeferredItem<Item> ANCIENT_METAL_SWORD =
            ITEMS.registerItem("ancient_metal_sword", p -> new Item(p.sword(Underworld_ToolMaterial.ANCIENT_METAL, 7.0f, -2.4f)));
    public static final DeferredItem<Item> ANCIENT_METAL_SHOVEL =
            ITEMS.registerItem("ancient_metal_shovel", p -> new ShovelItem(Underworld_ToolMaterial.ANCIENT_METAL, 4.0f, -3.0f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_PICKAXE =
            ITEMS.registerItem("ancient_metal_pickaxe", p -> new Item(p.pickaxe(Underworld_ToolMaterial.ANCIENT_METAL, 5.0f, -2.8f)));
    public static final DeferredItem<Item> ANCIENT_METAL_AXE =
            ITEMS.registerItem("ancient_metal_axe", p -> new AxeItem(Underworld_ToolMaterial.ANCIENT_METAL, 6.0f, -3.2f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_HOE =
            ITEMS.registerItem("ancient_metal_hoe", p -> new HoeItem(Underworld_ToolMaterial.ANCIENT_METAL, 4.0f, -3.0f, p));
    /**
     * Mithril keeps the per-tier step: one more damage than the matching ancient metal tool, with
     * an unchanged speed offset.
     */
    public static final DeferredItem<Item> MITHRIL_SWORD =
            ITEMS.registerItem("mithril_sword", p -> new Item(p.sword(Underworld_ToolMaterial.MITHRIL, 8.0f, -2.4f)));
    public static final DeferredItem<Item> MITHRIL_SHOVEL =
            ITEMS.registerItem("mithril_shovel", p -> new ShovelItem(Underworld_ToolMaterial.MITHRIL, 5.0f, -3.0f, p));
    public static final DeferredItem<Item> MITHRIL_PICKAXE =
            ITEMS.registerItem("mithril_pickaxe", p -> new Item(p.pickaxe(Underworld_ToolMaterial.MITHRIL, 6.0f, -2.8f)));
    public static final DeferredItem<Item> MITHRIL_AXE =
            ITEMS.registerItem("mithril_axe", p -> new AxeItem(Underworld_ToolMaterial.MITHRIL, 7.0f, -3.2f, p));
    public static final DeferredItem<Item> MITHRIL_HOE =
            ITEMS.registerItem("mithril_hoe", p -> new HoeItem(Underworld_ToolMaterial.MITHRIL, 5.0f, -3.0f, p));
    /**
     * Adamantium is the top of the progression, with a sword value of 9 and no fire resistance set
     * in this lambda.
     */
    public static final DeferredItem<Item> ADAMANTIUM_SWORD =
            ITEMS.registerItem("adamantium_sword", p -> new Item(p.sword(Underworld_ToolMaterial.ADAMANTIUM, 9.0f, -2.4f)));
    public static final DeferredItem<Item> ADAMANTIUM_SHOVEL =
            ITEMS.registerItem("adamantium_shovel", p -> new ShovelItem(Underworld_ToolMaterial.ADAMANTIUM, 6.0f, -3.0f, p));
    public static final DeferredItem<Item> ADAMANTIUM_PICKAXE =
            ITEMS.registerItem("adamantium_pickaxe", p -> new Item(p.pickaxe(Underworld_ToolMaterial.ADAMANTIUM, 7.0f, -2.8f)));
    public static final DeferredItem<Item> ADAMANTIUM_AXE =
            ITEMS.registerItem("adamantium_axe", p -> new AxeItem(Underworld_ToolMaterial.ADAMANTIUM, 8.0f, -3.2f, p));
    public static final DeferredItem<Item> ADAMANTIUM_HOE =
            ITEMS.registerItem("adamantium_hoe", p -> new HoeItem(Underworld_ToolMaterial.ADAMANTIUM, 6.0f, -3.0f, p));

    // ==================== Hatchets, Battle Axes & War Hammers ====================

    public static final DeferredItem<Item> COPPER_HATCHET =
            ITEMS.registerItem("copper_hatchet", p -> new AxeItem(ToolMaterial.COPPER, 4.0f, -3.2f, p));
    /**
     * Hatchets mix vanilla ToolMaterial constants (copper, gold, iron) with this package's
     * materials. The iron hatchet gives 1 base + 2.0 iron bonus + 5.0 = 8 damage at 0.8 attacks
     * per second.
     */
    public static final DeferredItem<Item> SILVER_HATCHET =
            ITEMS.registerItem("silver_hatchet", p -> new AxeItem(Underworld_ToolMaterial.SILVER, 4.0f, -3.2f, p));
    /**
     * Gold has the lowest value in the hatchet series, 3.0, one below copper and silver.
     */
    public static final DeferredItem<Item> GOLDEN_HATCHET =
            ITEMS.registerItem("golden_hatchet", p -> new AxeItem(ToolMaterial.GOLD, 3.0f, -3.2f, p));
    public static final DeferredItem<Item> IRON_HATCHET =
            ITEMS.registerItem("iron_hatchet", p -> new AxeItem(ToolMaterial.IRON, 5.0f, -3.2f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_HATCHET =
            ITEMS.registerItem("ancient_metal_hatchet", p -> new AxeItem(Underworld_ToolMaterial.ANCIENT_METAL, 5.0f, -3.2f, p));
    public static final DeferredItem<Item> MITHRIL_HATCHET =
            ITEMS.registerItem("mithril_hatchet", p -> new AxeItem(Underworld_ToolMaterial.MITHRIL, 6.0f, -3.2f, p));
    public static final DeferredItem<Item> ADAMANTIUM_HATCHET =
            ITEMS.registerItem("adamantium_hatchet", p -> new AxeItem(Underworld_ToolMaterial.ADAMANTIUM, 8.0f, -3.2f, p));
    /**
     * Battle axes use the same materials and -3.2 offset as hatchets with higher damage values,
     * for example copper going from 4.0 to 6.0.
     */
    public static final DeferredItem<Item> COPPER_BATTLE_AXE =
            ITEMS.registerItem("copper_battle_axe", p -> new AxeItem(ToolMaterial.COPPER, 6.0f, -3.2f, p));
    public static final DeferredItem<Item> SILVER_BATTLE_AXE =
            ITEMS.registerItem("silver_battle_axe", p -> new AxeItem(Underworld_ToolMaterial.SILVER, 6.0f, -3.2f, p));
    public static final DeferredItem<Item> GOLDEN_BATTLE_AXE =
            ITEMS.registerItem("golden_battle_axe", p -> new AxeItem(ToolMaterial.GOLD, 5.0f, -3.2f, p));
    /**
     * The iron battle axe gives 1 + 2.0 + 7.0 = 10 damage at 0.8 attacks per second.
     */
    public static final DeferredItem<Item> IRON_BATTLE_AXE =
            ITEMS.registerItem("iron_battle_axe", p -> new AxeItem(ToolMaterial.IRON, 7.0f, -3.2f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_BATTLE_AXE =
            ITEMS.registerItem("ancient_metal_battle_axe", p -> new AxeItem(Underworld_ToolMaterial.ANCIENT_METAL, 7.0f, -3.2f, p));
    public static final DeferredItem<Item> MITHRIL_BATTLE_AXE =
            ITEMS.registerItem("mithril_battle_axe", p -> new AxeItem(Underworld_ToolMaterial.MITHRIL, 8.0f, -3.2f, p));
    public static final DeferredItem<Item> ADAMANTIUM_BATTLE_AXE =
            ITEMS.registerItem("adamantium_battle_axe", p -> new AxeItem(Underworld_ToolMaterial.ADAMANTIUM, 9.0f, -3.2f, p));
    /**
     * War hammers are built as pickaxes, so they mine with pickaxe behaviour. Their -3.4 offset
     * gives 0.6 attacks per second, the slowest in this file.
     */
    public static final DeferredItem<Item> COPPER_WAR_HAMMER =
            ITEMS.registerItem("copper_war_hammer", p -> new Item(p.pickaxe(ToolMaterial.COPPER, 4.0f, -3.4f)));
    public static final DeferredItem<Item> SILVER_WAR_HAMMER =
            ITEMS.registerItem("silver_war_hammer", p -> new Item(p.pickaxe(Underworld_ToolMaterial.SILVER, 4.0f, -3.4f)));
    public static final DeferredItem<Item> GOLDEN_WAR_HAMMER =
            ITEMS.registerItem("golden_war_hammer", p -> new Item(p.pickaxe(ToolMaterial.GOLD, 3.0f, -3.4f)));
    /**
     * The iron war hammer gives 1 + 2.0 + 5.0 = 8 damage, the same as the iron hatchet, but
     * attacks more slowly.
     */
    public static final DeferredItem<Item> IRON_WAR_HAMMER =
            ITEMS.registerItem("iron_war_hammer", p -> new Item(p.pickaxe(ToolMaterial.IRON, 5.0f, -3.4f)));
    public static final DeferredItem<Item> ANCIENT_METAL_WAR_HAMMER =
            ITEMS.registerItem("ancient_metal_war_hammer", p -> new Item(p.pickaxe(Underworld_ToolMaterial.ANCIENT_METAL, 5.0f, -3.4f)));
    public static final DeferredItem<Item> MITHRIL_WAR_HAMMER =
            ITEMS.registerItem("mithril_war_hammer", p -> new Item(p.pickaxe(Underworld_ToolMaterial.MITHRIL, 6.0f, -3.4f)));
    public static final DeferredItem<Item> ADAMANTIUM_WAR_HAMMER =
            ITEMS.registerItem("adamantium_war_hammer", p -> new Item(p.pickaxe(Underworld_ToolMaterial.ADAMANTIUM, 8.0f, -3.4f)));

    // ==================== Special Weapons ====================

    public static final DeferredItem<Item> COPPER_DAGGER =
            ITEMS.registerItem("copper_dagger", p -> new DaggerItem(ToolMaterial.COPPER, 21, 4.0f, -2.4f, p));
    /**
     * DaggerItem takes a material, an integer, a damage value, a speed offset and the properties.
     * The integer is 21 for copper, silver and gold and 64 for iron, then triples by tier: 189,
     * 567, 1701.
     */
    public static final DeferredItem<Item> SILVER_DAGGER =
            ITEMS.registerItem("silver_dagger", p -> new DaggerItem(Underworld_ToolMaterial.SILVER, 21, 4.0f, -2.4f, p));
    public static final DeferredItem<Item> GOLDEN_DAGGER =
            ITEMS.registerItem("golden_dagger", p -> new DaggerItem(ToolMaterial.GOLD, 21, 4.0f, -2.4f, p));
    /**
     * The iron dagger's damage value steps from 4.0 to 5.0, while its speed offset stays at -2.4
     * like every dagger.
     */
    public static final DeferredItem<Item> IRON_DAGGER =
            ITEMS.registerItem("iron_dagger", p -> new DaggerItem(ToolMaterial.IRON, 64, 5.0f, -2.4f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_DAGGER =
            ITEMS.registerItem("ancient_metal_dagger", p -> new DaggerItem(Underworld_ToolMaterial.ANCIENT_METAL, 189, 5.0f, -2.4f, p));
    public static final DeferredItem<Item> MITHRIL_DAGGER =
            ITEMS.registerItem("mithril_dagger", p -> new DaggerItem(Underworld_ToolMaterial.MITHRIL, 567, 6.0f, -2.4f, p));
    /**
     * fireResistant is applied to the properties before they reach the constructor, so the dagger
     * class receives them already configured.
     */
    public static final DeferredItem<Item> ADAMANTIUM_DAGGER =
            ITEMS.registerItem("adamantium_dagger", p -> new DaggerItem(Underworld_ToolMaterial.ADAMANTIUM, 1701, 7.0f, -2.4f, p.fireResistant()));
    public static final DeferredItem<Item> COPPER_SCYTHE =
            ITEMS.registerItem("copper_scythe", p -> new ScytheItem(ToolMaterial.COPPER, 42, 3.0f, -2.4f, p));
    /**
     * For every metal, scythes pass exactly twice the dagger's integer (21 to 42, 1701 to 3402)
     * and a damage value one lower, all at -2.4.
     */
    public static final DeferredItem<Item> SILVER_SCYTHE =
            ITEMS.registerItem("silver_scythe", p -> new ScytheItem(Underworld_ToolMaterial.SILVER, 42, 3.0f, -2.4f, p));
    public static final DeferredItem<Item> GOLDEN_SCYTHE =
            ITEMS.registerItem("golden_scythe", p -> new ScytheItem(ToolMaterial.GOLD, 42, 3.0f, -2.4f, p));
    public static final DeferredItem<Item> IRON_SCYTHE =
            ITEMS.registerItem("iron_scythe", p -> new ScytheItem(ToolMaterial.IRON, 128, 4.0f, -2.4f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_SCYTHE =
            ITEMS.registerItem("ancient_metal_scythe", p -> new ScytheItem(Underworld_ToolMaterial.ANCIENT_METAL, 378, 4.0f, -2.4f, p));
    public static final DeferredItem<Item> MITHRIL_SCYTHE =
            ITEMS.registerItem("mithril_scythe", p -> new ScytheItem(Underworld_ToolMaterial.MITHRIL, 1134, 5.0f, -2.4f, p));
    /**
     * The adamantium scythe is the only fire resistant scythe, set up the same way as the
     * adamantium dagger.
     */
    public static final DeferredItem<Item> ADAMANTIUM_SCYTHE =
            ITEMS.registerItem("adamantium_scythe", p -> new ScytheItem(Underworld_ToolMaterial.ADAMANTIUM, 3402, 6.0f, -2.4f, p.fireResistant()));

    // ==================== Shears ====================

    public static final DeferredItem<Item> COPPER_SHEARS =
            ITEMS.registerItem("copper_shears", p -> new ModShearsItem(42, p));
    /**
     * ModShearsItem takes only an integer and the properties, with no material. The integer equals
     * the scythe value of the same metal: 42, 378, 1134, 3402.
     */
    public static final DeferredItem<Item> SILVER_SHEARS =
            ITEMS.registerItem("silver_shears", p -> new ModShearsItem(42, p));
    public static final DeferredItem<Item> GOLDEN_SHEARS =
            ITEMS.registerItem("golden_shears", p -> new ModShearsItem(42, p));
    /**
     * There is no iron shears entry, so the series jumps from golden to ancient metal.
     */
    public static final DeferredItem<Item> ANCIENT_METAL_SHEARS =
            ITEMS.registerItem("ancient_metal_shears", p -> new ModShearsItem(378, p));
    public static final DeferredItem<Item> MITHRIL_SHEARS =
            ITEMS.registerItem("mithril_shears", p -> new ModShearsItem(1134, p));
    public static final DeferredItem<Item> ADAMANTIUM_SHEARS =
            ITEMS.registerItem("adamantium_shears", p -> new ModShearsItem(3402, p.fireResistant()));

    // ==================== Shield ====================

    public static final DeferredItem<Item> COPPER_SHIELD =
            ITEMS.registerItem("copper_shield", p -> new ModShieldItem(64, 0.3f, p));
    /**
     * ModShieldItem takes an integer and a float. Copper, silver and golden share 64 and 0.3. The
     * later tiers are 1024 with 0.6, 4096 with 0.8 and 16384 with 0.9, so the integer quadruples
     * at each step after ancient metal.
     */
    public static final DeferredItem<Item> SILVER_SHIELD =
            ITEMS.registerItem("silver_shield", p -> new ModShieldItem(64, 0.3f, p));
    public static final DeferredItem<Item> GOLDEN_SHIELD =
            ITEMS.registerItem("golden_shield", p -> new ModShieldItem(64, 0.3f, p));
    public static final DeferredItem<Item> ANCIENT_METAL_SHIELD =
            ITEMS.registerItem("ancient_metal_shield", p -> new ModShieldItem(1024, 0.6f, p));
    public static final DeferredItem<Item> MITHRIL_SHIELD =
            ITEMS.registerItem("mithril_shield", p -> new ModShieldItem(4096, 0.8f, p));
    /**
     * Adamantium adds fire resistance on top of the largest values in the shield series.
     */
    public static final DeferredItem<Item> ADAMANTIUM_SHIELD =
            ITEMS.registerItem("adamantium_shield", p -> new ModShieldItem(16384, 0.9f, p.fireResistant()));

    // ==================== Armor ====================

    public static final DeferredItem<Item> SILVER_HELMET =
            ITEMS.registerItem("silver_helmet", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.HELMET)));
    /**
     * humanoidArmor configures the item as wearable in the slot given by ArmorType and derives its
     * armor values from the material. Underworld_ArmorMaterials, like the tool materials, comes
     * from this package.
     */
    public static final DeferredItem<Item> SILVER_CHESTPLATE =
            ITEMS.registerItem("silver_chestplate", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> SILVER_LEGGINGS =
            ITEMS.registerItem("silver_leggings", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> SILVER_BOOTS =
            ITEMS.registerItem("silver_boots", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.SILVER, ArmorType.BOOTS)));
    /**
     * Each armor tier is four entries in the fixed order helmet, chestplate, leggings, boots, and
     * only the material changes between tiers.
     */
    public static final DeferredItem<Item> ANCIENT_METAL_HELMET =
            ITEMS.registerItem("ancient_metal_helmet", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.HELMET)));
    public static final DeferredItem<Item> ANCIENT_METAL_CHESTPLATE =
            ITEMS.registerItem("ancient_metal_chestplate", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> ANCIENT_METAL_LEGGINGS =
            ITEMS.registerItem("ancient_metal_leggings", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> ANCIENT_METAL_BOOTS =
            ITEMS.registerItem("ancient_metal_boots", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ANCIENT_METAL, ArmorType.BOOTS)));
    public static final DeferredItem<Item> MITHRIL_HELMET =
            ITEMS.registerItem("mithril_helmet", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.HELMET)));
    public static final DeferredItem<Item> MITHRIL_CHESTPLATE =
            ITEMS.registerItem("mithril_chestplate", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> MITHRIL_LEGGINGS =
            ITEMS.registerItem("mithril_leggings", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> MITHRIL_BOOTS =
            ITEMS.registerItem("mithril_boots", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.MITHRIL, ArmorType.BOOTS)));
    /**
     * The adamantium armor lambdas add no properties beyond humanoidArmor.
     */
    public static final DeferredItem<Item> ADAMANTIUM_HELMET =
            ITEMS.registerItem("adamantium_helmet", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.HELMET)));
    public static final DeferredItem<Item> ADAMANTIUM_CHESTPLATE =
            ITEMS.registerItem("adamantium_chestplate", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> ADAMANTIUM_LEGGINGS =
            ITEMS.registerItem("adamantium_leggings", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> ADAMANTIUM_BOOTS =
            ITEMS.registerItem("adamantium_boots", p -> new Item(p.humanoidArmor(Underworld_ArmorMaterials.ADAMANTIUM, ArmorType.BOOTS)));

    // ==================== Fishing Rods ====================

    public static final DeferredItem<Item> FLINT_FISHING_ROD =
            ITEMS.registerItem("flint_fishing_rod", p -> new FishingRodItem(p.durability(3).stacksTo(1)));

    /**
     * durability sets the number of uses, and enchantable sets the enchantability value. The flint
     * rod above gets 3 uses and no enchantability, while copper gets 8 uses and 28 enchantability.
     */
    public static final DeferredItem<Item> COPPER_FISHING_ROD =
            ITEMS.registerItem("copper_fishing_rod", p -> new FishingRodItem(p.durability(8).stacksTo(1).enchantable(28)));
    public static final DeferredItem<Item> SILVER_FISHING_ROD =
            ITEMS.registerItem("silver_fishing_rod", p -> new FishingRodItem(p.durability(8).stacksTo(1).enchantable(28)));
    /**
     * The gold rod keeps copper's 8 uses but has the highest enchantability of the lower tiers,
     * 40.
     */
    public static final DeferredItem<Item> GOLD_FISHING_ROD =
            ITEMS.registerItem("gold_fishing_rod", p -> new FishingRodItem(p.durability(8).stacksTo(1).enchantable(40)));
    /**
     * Iron doubles the use count to 16 and goes back to 28 enchantability.
     */
    public static final DeferredItem<Item> IRON_FISHING_ROD =
            ITEMS.registerItem("iron_fishing_rod", p -> new FishingRodItem(p.durability(16).stacksTo(1).enchantable(28)));
    /**
     * From ancient metal upward, uses go 32, 128, 512 and enchantability goes 35, 53, 80.
     */
    public static final DeferredItem<Item> ANCIENT_METAL_FISHING_ROD =
            ITEMS.registerItem("ancient_metal_fishing_rod", p -> new FishingRodItem(p.durability(32).stacksTo(1).enchantable(35)));
    public static final DeferredItem<Item> MITHRIL_FISHING_ROD =
            ITEMS.registerItem("mithril_fishing_rod", p -> new FishingRodItem(p.durability(128).stacksTo(1).enchantable(53)));
    /**
     * fireResistant sits between durability and stacksTo in this chain. Each call sets an
     * independent property, so the order has no effect.
     */
    public static final DeferredItem<Item> ADAMANTIUM_FISHING_ROD =
            ITEMS.registerItem("adamantium_fishing_rod", p -> new FishingRodItem(p.durability(512).fireResistant().stacksTo(1).enchantable(80)));

    // ==================== Bows ====================

    public static final DeferredItem<Item> ANCIENT_METAL_BOW =
            ITEMS.registerItem("ancient_metal_bow", p -> new UnderworldBowItem(p.durability(64).stacksTo(1).enchantable(35), 0.1f, 0.1f));
    /**
     * UnderworldBowItem takes the properties first, then two floats that are equal in each tier:
     * 0.1, 0.25, 0.45. Durability doubles per tier, and enchantability matches the fishing rod of
     * the same metal.
     */
    public static final DeferredItem<Item> MITHRIL_BOW =
            ITEMS.registerItem("mithril_bow", p -> new UnderworldBowItem(p.durability(128).stacksTo(1).enchantable(53), 0.25f, 0.25f));
    /**
     * The adamantium bow combines 256 uses, fire resistance and enchantability 80 before
     * construction.
     */
    public static final DeferredItem<Item> ADAMANTIUM_BOW =
            ITEMS.registerItem("adamantium_bow", p -> new UnderworldBowItem(p.durability(256).fireResistant().stacksTo(1).enchantable(80), 0.45f, 0.45f));

    /**
     * Builds a new properties object with sword settings from the given material, damage value and
     * speed offset, using the same semantics as the sword calls above.
     */
    private static Item.Properties sword(ToolMaterial material, float damage, float speed) {
        return new Item.Properties().sword(material, damage, speed);
    }

    /**
     * The pickaxe counterpart of the sword helper: it returns a new properties object with pickaxe
     * mining and attack settings from the material.
     */
    private static Item.Properties pickaxe(ToolMaterial material, float damage, float speed) {
        return new Item.Properties().pickaxe(material, damage, speed);
    }

    /**
     * Attaches the register to the mod event bus so its queued entries are added when the item
     * registry event fires, and it must run once during mod construction. Because this is a static
     * method of this class, calling it first runs every static initializer above, so all entries
     * are already queued.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
