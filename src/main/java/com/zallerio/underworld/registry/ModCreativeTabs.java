/*
 * Registers one creative-mode inventory tab under the "underworld" namespace and fills it with the
 * mod's materials, blocks, rune stones, food, tools, weapons and armor, in a fixed order. A
 * DeferredRegister holds the tab's factory until register(IEventBus) attaches it to an event bus;
 * the factory runs only when the creative-tab registry is populated. The icon and display-item
 * lambdas call get() on ModItems and ModBlocks holders, so those entries must be registered before
 * the tab is shown or filled. The order of the accept calls is the order players see in the tab.
 */
package com.zallerio.underworld.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registry state and is never instantiated. The fields are initialized when the
 * class loads, and register must then be called once to make the tab exist.
 */
public class ModCreativeTabs {
    /**
     * Every entry registered here gets the "underworld" namespace, so the single tab below ends up
     * with the id underworld:underworld_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "underworld");

    /**
     * The lambda passed to register is a supplier that NeoForge calls while filling the
     * creative-tab registry, not when the class loads, so naming other mod holders inside it is
     * fine as long as their get() calls stay inside the nested lambdas. The icon is a supplier
     * evaluated when the tab is drawn. displayItems runs whenever the tab contents are rebuilt. It
     * ignores its parameters, so the list does not change with enabled feature flags or operator
     * permissions.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UNDERWORLD_TAB =
            CREATIVE_MODE_TABS.register("underworld_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.underworld_tab"))
                    .icon(() -> new ItemStack(ModItems.ADAMANTIUM_INGOT.get()))
                    .displayItems((parameters, output) -> {
                        // ==================== 材料 ====================
                        // 碎片
                        output.accept(ModItems.SINEW.get());
                        // Each accept(ItemLike) wraps the item in a one-count stack that appears
                        // both in this tab and in creative search. Vanilla throws
                        // IllegalStateException when the same stack is added to a tab twice, so
                        // every item may appear only once in this lambda.
                        output.accept(ModItems.FLINT_SHARD.get());
                        output.accept(ModItems.OBSIDIAN_SHARD.get());
                        output.accept(ModItems.EMERALD_SHARD.get());
                        output.accept(ModItems.DIAMOND_SHARD.get());
                        // 粒
                        output.accept(ModItems.SILVER_NUGGET.get());
                        // Nuggets, raw ores and ingots each follow the order silver, ancient
                        // metal, mithril, adamantium. Raw forms are listed only for silver,
                        // mithril and adamantium, the same three metals that get ore and raw
                        // blocks further down.
                        output.accept(ModItems.ANCIENT_METAL_NUGGET.get());
                        output.accept(ModItems.MITHRIL_NUGGET.get());
                        output.accept(ModItems.ADAMANTIUM_NUGGET.get());
                        // 原矿与锭
                        output.accept(ModItems.RAW_SILVER.get());
                        output.accept(ModItems.RAW_MITHRIL.get());
                        output.accept(ModItems.RAW_ADAMANTIUM.get());
                        output.accept(ModItems.SILVER_INGOT.get());
                        output.accept(ModItems.ANCIENT_METAL_INGOT.get());
                        output.accept(ModItems.MITHRIL_INGOT.get());
                        output.accept(ModItems.ADAMANTIUM_INGOT.get());
                        // 硬币
                        output.accept(ModItems.COPPER_COIN.get());
                        // Coins run through seven metals: copper, silver, gold, iron, ancient
                        // metal, mithril, adamantium. The same order comes back in the enhancement
                        // stones, strongboxes and hatchet-style weapon rows, so a new tier has to
                        // go into each of those lists at the same position.
                        output.accept(ModItems.SILVER_COIN.get());
                        output.accept(ModItems.GOLDEN_COIN.get());
                        output.accept(ModItems.IRON_COIN.get());
                        output.accept(ModItems.ANCIENT_METAL_COIN.get());
                        output.accept(ModItems.MITHRIL_COIN.get());
                        output.accept(ModItems.ADAMANTIUM_COIN.get());
                        // 增强石
                        output.accept(ModItems.ENHANCEMENT_STONE_COPPER.get());
                        // Enhancement stones match the coin list one for one, with seven tiers in
                        // the same metal order.
                        output.accept(ModItems.ENHANCEMENT_STONE_SILVER.get());
                        output.accept(ModItems.ENHANCEMENT_STONE_GOLD.get());
                        output.accept(ModItems.ENHANCEMENT_STONE_IRON.get());
                        output.accept(ModItems.ENHANCEMENT_STONE_ANCIENT_METAL.get());
                        output.accept(ModItems.ENHANCEMENT_STONE_MITHRIL.get());
                        output.accept(ModItems.ENHANCEMENT_STONE_ADAMANTIUM.get());

                        // ==================== 方块 ====================
                        // 地幔
                        output.accept(ModBlocks.MANTLE.get());
                        // 矿石
                        output.accept(ModBlocks.SILVER_ORE.get());
                        // Ores are listed only for silver, mithril and adamantium, matching the
                        // raw materials above.
                        output.accept(ModBlocks.MITHRIL_ORE.get());
                        output.accept(ModBlocks.ADAMANTIUM_ORE.get());
                        // 原矿块与金属块
                        output.accept(ModBlocks.RAW_SILVER_BLOCK.get());
                        // Raw-ore blocks come before the refined metal blocks. Ancient metal has a
                        // refined block here but no raw or ore entry.
                        output.accept(ModBlocks.RAW_MITHRIL_BLOCK.get());
                        output.accept(ModBlocks.RAW_ADAMANTIUM_BLOCK.get());
                        output.accept(ModBlocks.SILVER_BLOCK.get());
                        output.accept(ModBlocks.ANCIENT_METAL_BLOCK.get());
                        output.accept(ModBlocks.MITHRIL_BLOCK.get());
                        output.accept(ModBlocks.ADAMANTIUM_BLOCK.get());
                        // 工作台
                        output.accept(ModBlocks.FLINT_CRAFTING_TABLE.get());
                        // Crafting tables start with flint and then follow the seven-metal order,
                        // giving eight entries in total.
                        output.accept(ModBlocks.COPPER_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.SILVER_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.GOLD_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.IRON_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.ANCIENT_METAL_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.MITHRIL_CRAFTING_TABLE.get());
                        output.accept(ModBlocks.ADAMANTIUM_CRAFTING_TABLE.get());
                        // 熔炉
                        output.accept(ModBlocks.CLAY_FURNACE.get());
                        // Furnaces are grouped by the material they are built from, not by metal
                        // tier.
                        output.accept(ModBlocks.LARGE_CLAY_FURNACE.get());
                        output.accept(ModBlocks.COBBLESTONE_FURNACE.get());
                        output.accept(ModBlocks.OBSIDIAN_FURNACE.get());
                        output.accept(ModBlocks.NETHERRACK_FURNACE.get());
                        // 铁砧
                        output.accept(ModBlocks.COPPER_ANVIL.get());
                        // Anvils use six materials and skip iron, so this row has no entry between
                        // gold and ancient metal.
                        output.accept(ModBlocks.SILVER_ANVIL.get());
                        output.accept(ModBlocks.GOLD_ANVIL.get());
                        output.accept(ModBlocks.ANCIENT_METAL_ANVIL.get());
                        output.accept(ModBlocks.MITHRIL_ANVIL.get());
                        output.accept(ModBlocks.ADAMANTIUM_ANVIL.get());
                        // 保险箱
                        output.accept(ModItems.COPPER_STRONGBOX.get());
                        // These strongboxes sit in the block section but come from ModItems rather
                        // than ModBlocks. accept takes any ItemLike, so item holders and block
                        // holders can be mixed in one list.
                        output.accept(ModItems.SILVER_STRONGBOX.get());
                        output.accept(ModItems.GOLDEN_STRONGBOX.get());
                        output.accept(ModItems.IRON_STRONGBOX.get());
                        output.accept(ModItems.ANCIENT_METAL_STRONGBOX.get());
                        output.accept(ModItems.MITHRIL_STRONGBOX.get());
                        output.accept(ModItems.ADAMANTIUM_STRONGBOX.get());
                        // 附魔台与强化台
                        output.accept(ModBlocks.EMERALD_ENCHANTING_TABLE.get());
                        // The enhancement table has a single entry with no material variants,
                        // unlike the tiered tables above.
                        output.accept(ModBlocks.ENHANCEMENT_TABLE.get());

                        // ==================== 符文石 ====================
                        // 秘银符文石
                        for (int i = 0; i < 16; i++) {
                            // The loop bound of 16 is fixed, so MITHRIL_RUNE_STONES needs at least
                            // 16 holders or accept throws ArrayIndexOutOfBoundsException. Any
                            // holders past index 15 are left out of the tab. Entries appear in
                            // index order, 0 to 15.
                            output.accept(ModItems.MITHRIL_RUNE_STONES[i].get());
                        }
                        // 精金符文石
                        for (int i = 0; i < 16; i++) {
                            // Uses the same fixed bound of 16 for the adamantium array, so
                            // adamantium rune stones follow the 16 mithril ones directly, giving
                            // 32 rune stones in a row.
                            output.accept(ModItems.ADAMANTIUM_RUNE_STONES[i].get());
                        }

                        // ==================== 枯萎作物 ====================
                        output.accept(ModItems.DEAD_WHEAT.get());
                        // Dead crop items come in their own block, listed crop by crop in the same
                        // order as the six names.
                        output.accept(ModItems.DEAD_CARROT.get());
                        output.accept(ModItems.DEAD_POTATO.get());
                        output.accept(ModItems.DEAD_BEETROOT.get());
                        output.accept(ModItems.DEAD_PUMPKIN_STEM.get());
                        output.accept(ModItems.DEAD_MELON_STEM.get());

                        // ==================== 桶 ====================
                        // 空桶
                        output.accept(ModItems.COPPER_BUCKET.get());
                        // Empty buckets use six metals and skip iron. The water, milk and lava
                        // rows below repeat these six in the same order.
                        output.accept(ModItems.SILVER_BUCKET.get());
                        output.accept(ModItems.GOLDEN_BUCKET.get());
                        output.accept(ModItems.ANCIENT_METAL_BUCKET.get());
                        output.accept(ModItems.MITHRIL_BUCKET.get());
                        output.accept(ModItems.ADAMANTIUM_BUCKET.get());

                        // 水桶
                        output.accept(ModItems.COPPER_BUCKET_OF_WATER.get());
                        // Water buckets match the empty-bucket row entry for entry, so each
                        // metal's empty bucket and its water-filled form share the same position
                        // in their rows.
                        output.accept(ModItems.SILVER_BUCKET_OF_WATER.get());
                        output.accept(ModItems.GOLDEN_BUCKET_OF_WATER.get());
                        output.accept(ModItems.ANCIENT_METAL_BUCKET_OF_WATER.get());
                        output.accept(ModItems.MITHRIL_BUCKET_OF_WATER.get());
                        output.accept(ModItems.ADAMANTIUM_BUCKET_OF_WATER.get());

                        // 牛奶桶
                        output.accept(ModItems.COPPER_BUCKET_OF_MILK.get());
                        // Milk buckets keep the same six-metal order as the empty and water rows.
                        output.accept(ModItems.SILVER_BUCKET_OF_MILK.get());
                        output.accept(ModItems.GOLDEN_BUCKET_OF_MILK.get());
                        output.accept(ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get());
                        output.accept(ModItems.MITHRIL_BUCKET_OF_MILK.get());
                        output.accept(ModItems.ADAMANTIUM_BUCKET_OF_MILK.get());

                        // 熔岩桶
                        output.accept(ModItems.COPPER_BUCKET_OF_LAVA.get());
                        // Lava buckets use the same six metals again, the last of the four rows
                        // that skip iron.
                        output.accept(ModItems.SILVER_BUCKET_OF_LAVA.get());
                        output.accept(ModItems.GOLDEN_BUCKET_OF_LAVA.get());
                        output.accept(ModItems.ANCIENT_METAL_BUCKET_OF_LAVA.get());
                        output.accept(ModItems.MITHRIL_BUCKET_OF_LAVA.get());
                        output.accept(ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get());

                        // 石料桶
                        output.accept(ModItems.COPPER_BUCKET_OF_STONE.get());
                        output.accept(ModItems.SILVER_BUCKET_OF_STONE.get());
                        output.accept(ModItems.GOLDEN_BUCKET_OF_STONE.get());
                        // The stone row is the only bucket row with an iron entry, so it has seven
                        // items where the other bucket rows have six.
                        output.accept(ModItems.IRON_BUCKET_OF_STONE.get());
                        output.accept(ModItems.ANCIENT_METAL_BUCKET_OF_STONE.get());
                        output.accept(ModItems.MITHRIL_BUCKET_OF_STONE.get());
                        output.accept(ModItems.ADAMANTIUM_BUCKET_OF_STONE.get());

                        // ==================== 杂项与食物 ====================
                        output.accept(ModItems.BOTTLE_OF_DISENCHANTING.get());
                        // Miscellaneous items and food share one untiered section. Related raw and
                        // cooked forms sit side by side, such as the raw and cooked worm, and
                        // flour just before dough.
                        output.accept(ModItems.MANURE.get());
                        output.accept(ModItems.BOWL_OF_WATER.get());
                        output.accept(ModItems.FLOUR.get());
                        output.accept(ModItems.DOUGH.get());
                        output.accept(ModItems.SALAD.get());
                        output.accept(ModItems.PUMPKIN_SOUP.get());
                        output.accept(ModItems.WORM_RAW.get());
                        output.accept(ModItems.WORM_COOKED.get());
                        output.accept(ModItems.CHEESE.get());
                        output.accept(ModItems.BOWL_OF_MILK.get());
                        output.accept(ModItems.MASHED_POTATO.get());
                        output.accept(ModItems.CHOCOLATE.get());
                        output.accept(ModItems.CHICKEN_SOUP.get());
                        output.accept(ModItems.CEREAL.get());
                        output.accept(ModItems.BEEF_STEW.get());
                        output.accept(ModItems.ICE_CREAM.get());

                        // ==================== 工具与武器（按材质分组）====================
                        // 木、燧石
                        output.accept(ModItems.WOODEN_CUDGEL.get());
                        // Wooden and flint weapons and tools come first, before any metal tier.
                        output.accept(ModItems.WOODEN_CLUB.get());
                        output.accept(ModItems.FLINT_KNIFE.get());
                        output.accept(ModItems.FLINT_HATCHET.get());
                        output.accept(ModItems.FLINT_AXE.get());
                        output.accept(ModItems.FLINT_SHOVEL.get());
                        // 银、远古金属、秘银、精金
                        output.accept(ModItems.SILVER_SWORD.get());
                        // This group is ordered material first: each of silver, ancient metal,
                        // mithril and adamantium lists sword, shovel, pickaxe, axe and hoe before
                        // the next metal starts.
                        output.accept(ModItems.SILVER_SHOVEL.get());
                        output.accept(ModItems.SILVER_PICKAXE.get());
                        output.accept(ModItems.SILVER_AXE.get());
                        output.accept(ModItems.SILVER_HOE.get());
                        output.accept(ModItems.ANCIENT_METAL_SWORD.get());
                        output.accept(ModItems.ANCIENT_METAL_SHOVEL.get());
                        output.accept(ModItems.ANCIENT_METAL_PICKAXE.get());
                        output.accept(ModItems.ANCIENT_METAL_AXE.get());
                        output.accept(ModItems.ANCIENT_METAL_HOE.get());
                        output.accept(ModItems.MITHRIL_SWORD.get());
                        output.accept(ModItems.MITHRIL_SHOVEL.get());
                        output.accept(ModItems.MITHRIL_PICKAXE.get());
                        output.accept(ModItems.MITHRIL_AXE.get());
                        output.accept(ModItems.MITHRIL_HOE.get());
                        output.accept(ModItems.ADAMANTIUM_SWORD.get());
                        output.accept(ModItems.ADAMANTIUM_SHOVEL.get());
                        output.accept(ModItems.ADAMANTIUM_PICKAXE.get());
                        output.accept(ModItems.ADAMANTIUM_AXE.get());
                        output.accept(ModItems.ADAMANTIUM_HOE.get());
                        // 铜、银、金、铁、远古金属、秘银、精金
                        output.accept(ModItems.COPPER_HATCHET.get());
                        // The next groups flip the ordering to tool type first. All seven hatchets
                        // come first, then daggers, battle axes and war hammers, each running
                        // copper through adamantium.
                        output.accept(ModItems.SILVER_HATCHET.get());
                        output.accept(ModItems.GOLDEN_HATCHET.get());
                        output.accept(ModItems.IRON_HATCHET.get());
                        output.accept(ModItems.ANCIENT_METAL_HATCHET.get());
                        output.accept(ModItems.MITHRIL_HATCHET.get());
                        output.accept(ModItems.ADAMANTIUM_HATCHET.get());
                        output.accept(ModItems.COPPER_DAGGER.get());
                        output.accept(ModItems.SILVER_DAGGER.get());
                        output.accept(ModItems.GOLDEN_DAGGER.get());
                        output.accept(ModItems.IRON_DAGGER.get());
                        output.accept(ModItems.ANCIENT_METAL_DAGGER.get());
                        output.accept(ModItems.MITHRIL_DAGGER.get());
                        output.accept(ModItems.ADAMANTIUM_DAGGER.get());
                        output.accept(ModItems.COPPER_BATTLE_AXE.get());
                        output.accept(ModItems.SILVER_BATTLE_AXE.get());
                        output.accept(ModItems.GOLDEN_BATTLE_AXE.get());
                        output.accept(ModItems.IRON_BATTLE_AXE.get());
                        output.accept(ModItems.ANCIENT_METAL_BATTLE_AXE.get());
                        output.accept(ModItems.MITHRIL_BATTLE_AXE.get());
                        output.accept(ModItems.ADAMANTIUM_BATTLE_AXE.get());
                        output.accept(ModItems.COPPER_WAR_HAMMER.get());
                        output.accept(ModItems.SILVER_WAR_HAMMER.get());
                        output.accept(ModItems.GOLDEN_WAR_HAMMER.get());
                        output.accept(ModItems.IRON_WAR_HAMMER.get());
                        output.accept(ModItems.ANCIENT_METAL_WAR_HAMMER.get());
                        output.accept(ModItems.MITHRIL_WAR_HAMMER.get());
                        output.accept(ModItems.ADAMANTIUM_WAR_HAMMER.get());

                        // ==================== 盔甲 ====================
                        // 银、远古金属、秘银、精金
                        output.accept(ModItems.SILVER_HELMET.get());
                        // Armor is ordered material first, with helmet, chestplate, leggings and
                        // boots for each of the four metals, giving 16 entries.
                        output.accept(ModItems.SILVER_CHESTPLATE.get());
                        output.accept(ModItems.SILVER_LEGGINGS.get());
                        output.accept(ModItems.SILVER_BOOTS.get());
                        output.accept(ModItems.ANCIENT_METAL_HELMET.get());
                        output.accept(ModItems.ANCIENT_METAL_CHESTPLATE.get());
                        output.accept(ModItems.ANCIENT_METAL_LEGGINGS.get());
                        output.accept(ModItems.ANCIENT_METAL_BOOTS.get());
                        output.accept(ModItems.MITHRIL_HELMET.get());
                        output.accept(ModItems.MITHRIL_CHESTPLATE.get());
                        output.accept(ModItems.MITHRIL_LEGGINGS.get());
                        output.accept(ModItems.MITHRIL_BOOTS.get());
                        output.accept(ModItems.ADAMANTIUM_HELMET.get());
                        output.accept(ModItems.ADAMANTIUM_CHESTPLATE.get());
                        output.accept(ModItems.ADAMANTIUM_LEGGINGS.get());
                        output.accept(ModItems.ADAMANTIUM_BOOTS.get());

                        // ==================== 工具 ====================
                        output.accept(ModItems.FLINT_FISHING_ROD.get());
                        // Fishing rods follow flint and then the seven-metal order. Note the
                        // constant GOLD_FISHING_ROD here where the other golden items use GOLDEN_.
                        output.accept(ModItems.COPPER_FISHING_ROD.get());
                        output.accept(ModItems.SILVER_FISHING_ROD.get());
                        output.accept(ModItems.GOLD_FISHING_ROD.get());
                        output.accept(ModItems.IRON_FISHING_ROD.get());
                        output.accept(ModItems.ANCIENT_METAL_FISHING_ROD.get());
                        output.accept(ModItems.MITHRIL_FISHING_ROD.get());
                        output.accept(ModItems.ADAMANTIUM_FISHING_ROD.get());

                        // Scythes use the full seven-metal order, copper through adamantium.
                        output.accept(ModItems.COPPER_SCYTHE.get());
                        output.accept(ModItems.SILVER_SCYTHE.get());
                        output.accept(ModItems.GOLDEN_SCYTHE.get());
                        output.accept(ModItems.IRON_SCYTHE.get());
                        output.accept(ModItems.ANCIENT_METAL_SCYTHE.get());
                        output.accept(ModItems.MITHRIL_SCYTHE.get());
                        output.accept(ModItems.ADAMANTIUM_SCYTHE.get());

                        // Shears skip iron and use the six-metal order also used for the buckets.
                        output.accept(ModItems.COPPER_SHEARS.get());
                        output.accept(ModItems.SILVER_SHEARS.get());
                        output.accept(ModItems.GOLDEN_SHEARS.get());
                        output.accept(ModItems.ANCIENT_METAL_SHEARS.get());
                        output.accept(ModItems.MITHRIL_SHEARS.get());
                        output.accept(ModItems.ADAMANTIUM_SHEARS.get());

                        // ==================== 弓 ====================
                        output.accept(ModItems.ANCIENT_METAL_BOW.get());
                        // Only the three top tiers have bows here: ancient metal, mithril and
                        // adamantium.
                        output.accept(ModItems.MITHRIL_BOW.get());
                        output.accept(ModItems.ADAMANTIUM_BOW.get());

                        // ==================== 盾牌 ====================
                        output.accept(ModItems.COPPER_SHIELD.get());
                        // Shields skip iron like the shears. This row is the last thing added, so
                        // new entries placed after it appear at the end of the tab.
                        output.accept(ModItems.SILVER_SHIELD.get());
                        output.accept(ModItems.GOLDEN_SHIELD.get());
                        output.accept(ModItems.ANCIENT_METAL_SHIELD.get());
                        output.accept(ModItems.MITHRIL_SHIELD.get());
                        output.accept(ModItems.ADAMANTIUM_SHIELD.get());
                    })
                    .build());

    /**
     * Attaches the deferred register to the given bus, which should be the mod event bus. Until
     * then UNDERWORLD_TAB is unbound and its get() would throw. NeoForge also rejects attaching
     * the same DeferredRegister to a second bus, so this should be called once during mod
     * construction.
     */
    public static void register(IEventBus eventBus) {
        // After this call NeoForge runs the tab supplier during its registration event and binds
        // UNDERWORLD_TAB.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
