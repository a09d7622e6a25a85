/*
 * Registers the mod's blocks in the "underworld" namespace through one DeferredRegister. Crafting
 * tables, furnaces and strongboxes are registered by small helper methods. Anvils, ores, metal
 * blocks, the mantle, the portal and dead crops are registered inline, and a static loop fills two
 * arrays of numbered rune stones. Each DeferredBlock holds a factory lambda that receives block
 * properties and runs only after register attaches BLOCKS to the mod event bus. Static fields
 * initialize top to bottom, so BLOCKS must be set before any registration call. ModBlockEntities
 * reads the furnace, anvil and strongbox holders when it builds its block entity types.
 */
package com.zallerio.underworld.registry;

import com.zallerio.underworld.agriculture.block.DeadCropBlock;
import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.anvil.block.CustomAnvilBlock;
import com.zallerio.underworld.block.MantleBlock;
import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.crafting.station.TieredCraftingTableBlock;
import com.zallerio.underworld.enhancement.block.EnhancementTableBlock;
import com.zallerio.underworld.furnace.FurnaceTier;
import com.zallerio.underworld.furnace.block.FurnaceBlock;
import com.zallerio.underworld.strongbox.StrongboxTier;
import com.zallerio.underworld.strongbox.block.StrongboxBlock;
import com.zallerio.underworld.world.portal.RuneBlock;
import com.zallerio.underworld.world.portal.RuneTier;
import com.zallerio.underworld.world.portal.UnderworldPortalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EnchantingTableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class ModBlocks {
    /**
     * Keep BLOCKS as the first static field. Static initializers run in textual order and every
     * registration below reads it, so moving it lower would leave it null when those calls run.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("underworld");

    // 工作台与熔炉
    public static final DeferredBlock<Block> FLINT_CRAFTING_TABLE = registerTable("flint_crafting_table", CraftingTier.FLINT);
    /**
     * Each crafting table differs only in name and CraftingTier. registerTable passes the
     * register's properties through unchanged, so no hardness or sound is set for tables here.
     */
    public static final DeferredBlock<Block> COPPER_CRAFTING_TABLE = registerTable("copper_crafting_table", CraftingTier.COPPER);
    public static final DeferredBlock<Block> SILVER_CRAFTING_TABLE = registerTable("silver_crafting_table", CraftingTier.SILVER);
    public static final DeferredBlock<Block> GOLD_CRAFTING_TABLE = registerTable("gold_crafting_table", CraftingTier.GOLD);
    public static final DeferredBlock<Block> IRON_CRAFTING_TABLE = registerTable("iron_crafting_table", CraftingTier.IRON);
    public static final DeferredBlock<Block> ANCIENT_METAL_CRAFTING_TABLE = registerTable("ancient_metal_crafting_table", CraftingTier.ANCIENT_METAL);
    public static final DeferredBlock<Block> MITHRIL_CRAFTING_TABLE = registerTable("mithril_crafting_table", CraftingTier.MITHRIL);
    public static final DeferredBlock<Block> ADAMANTIUM_CRAFTING_TABLE = registerTable("adamantium_crafting_table", CraftingTier.ADAMANTIUM);

    /**
     * These five furnace holders are the ones ModBlockEntities lists for its furnace type. A new
     * furnace tier needs a holder here and an entry there.
     */
    public static final DeferredBlock<Block> CLAY_FURNACE = registerFurnace("clay_furnace", FurnaceTier.CLAY);
    public static final DeferredBlock<Block> LARGE_CLAY_FURNACE = registerFurnace("large_clay_furnace", FurnaceTier.LARGE_CLAY);
    public static final DeferredBlock<Block> COBBLESTONE_FURNACE = registerFurnace("cobblestone_furnace", FurnaceTier.COBBLESTONE);
    public static final DeferredBlock<Block> OBSIDIAN_FURNACE = registerFurnace("obsidian_furnace", FurnaceTier.OBSIDIAN);
    public static final DeferredBlock<Block> NETHERRACK_FURNACE = registerFurnace("netherrack_furnace", FurnaceTier.NETHERRACK);

    // 铁砧
    public static final DeferredBlock<Block> COPPER_ANVIL = BLOCKS.registerBlock("copper_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(15.0F).explosionResistance(5.0F).sound(SoundType.ANVIL), AnvilTier.COPPER)
    );

    /**
     * Copper, silver and gold anvils share hardness 15 and blast resistance 5, with the anvil
     * sound.
     */
    public static final DeferredBlock<Block> SILVER_ANVIL = BLOCKS.registerBlock("silver_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(15.0F).explosionResistance(5.0F).sound(SoundType.ANVIL), AnvilTier.SILVER)
    );

    public static final DeferredBlock<Block> GOLD_ANVIL = BLOCKS.registerBlock("gold_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(15.0F).explosionResistance(5.0F).sound(SoundType.ANVIL), AnvilTier.GOLD)
    );

    /**
     * The ancient metal, mithril and adamantium anvils raise hardness to 20 and blast resistance
     * to 1200.
     */
    public static final DeferredBlock<Block> ANCIENT_METAL_ANVIL = BLOCKS.registerBlock("ancient_metal_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(20.0F).explosionResistance(1200.0F).sound(SoundType.ANVIL), AnvilTier.ANCIENT_METAL)
    );

    public static final DeferredBlock<Block> MITHRIL_ANVIL = BLOCKS.registerBlock("mithril_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(20.0F).explosionResistance(1200.0F).sound(SoundType.ANVIL), AnvilTier.MITHRIL)
    );

    public static final DeferredBlock<Block> ADAMANTIUM_ANVIL = BLOCKS.registerBlock("adamantium_anvil",
            p -> new CustomAnvilBlock(p.destroyTime(20.0F).explosionResistance(1200.0F).sound(SoundType.ANVIL), AnvilTier.ADAMANTIUM)
    );

    // 矿石
    public static final DeferredBlock<Block> SILVER_ORE = BLOCKS.registerBlock("silver_ore", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(3.0F).sound(SoundType.STONE).requiresCorrectToolForDrops())
    );
    /**
     * All three ores share hardness 70 and blast resistance 3. requiresCorrectToolForDrops means
     * mining one without a suitable tool yields no drop.
     */
    public static final DeferredBlock<Block> MITHRIL_ORE = BLOCKS.registerBlock("mithril_ore", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(3.0F).sound(SoundType.STONE).requiresCorrectToolForDrops())
    );
    public static final DeferredBlock<Block> ADAMANTIUM_ORE = BLOCKS.registerBlock("adamantium_ore", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(3.0F).sound(SoundType.STONE).requiresCorrectToolForDrops())
    );

    // 地幔
    public static final DeferredBlock<Block> MANTLE = BLOCKS.registerBlock("mantle",
        p -> new MantleBlock(p.destroyTime(-1.0F).explosionResistance(3600000.0F)
                .sound(SoundType.STONE)
                .lightLevel(s -> 15)
                .noLootTable()
        )
    );

    // 金属矿块
    public static final DeferredBlock<Block> RAW_SILVER_BLOCK = BLOCKS.registerBlock("raw_silver_block", 
            p -> new Block(p.destroyTime(50.0F).explosionResistance(3.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );
    /**
     * Raw metal blocks use hardness 50, which is lower than the 70 used by the ores and most
     * refined metal blocks below.
     */
    public static final DeferredBlock<Block> RAW_MITHRIL_BLOCK = BLOCKS.registerBlock("raw_mithril_block", 
            p -> new Block(p.destroyTime(50.0F).explosionResistance(3.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );
    public static final DeferredBlock<Block> RAW_ADAMANTIUM_BLOCK = BLOCKS.registerBlock("raw_adamantium_block", 
            p -> new Block(p.destroyTime(50.0F).explosionResistance(3.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );
    public static final DeferredBlock<Block> SILVER_BLOCK = BLOCKS.registerBlock("silver_block", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(3.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );
    public static final DeferredBlock<Block> ANCIENT_METAL_BLOCK = BLOCKS.registerBlock("ancient_metal_block", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(3.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );
    /**
     * The mithril block uses blast resistance 1200 and the netherite block sound. Adamantium below
     * also uses 1200 but raises hardness to 80, while silver and ancient metal stay at 3.
     */
    public static final DeferredBlock<Block> MITHRIL_BLOCK = BLOCKS.registerBlock("mithril_block", 
            p -> new Block(p.destroyTime(70.0F).explosionResistance(1200.0F).sound(SoundType.NETHERITE_BLOCK).requiresCorrectToolForDrops())
    );
    public static final DeferredBlock<Block> ADAMANTIUM_BLOCK = BLOCKS.registerBlock("adamantium_block", 
            p -> new Block(p.destroyTime(80.0F).explosionResistance(1200.0F).sound(SoundType.METAL).requiresCorrectToolForDrops())
    );

    // 翡翠附魔台
    public static final DeferredBlock<Block> EMERALD_ENCHANTING_TABLE = BLOCKS.registerBlock("emerald_enchanting_table", 
            p -> new EnchantingTableBlock(p.destroyTime(5.0F).explosionResistance(1.0F).sound(SoundType.STONE))
    );
    
    // 强化台
    public static final DeferredBlock<Block> ENHANCEMENT_TABLE = BLOCKS.registerBlock("enhancement_table",
            p -> new EnhancementTableBlock(p.destroyTime(5.0F).explosionResistance(1200.0F).sound(SoundType.METAL))
    );

    /**
     * Builds a TieredCraftingTableBlock from the properties handed over by registerBlock plus the
     * given tier, so each table field needs only a name and a CraftingTier.
     */
    private static DeferredBlock<Block> registerTable(String name, CraftingTier tier) {
        return BLOCKS.registerBlock(name, p -> new TieredCraftingTableBlock(p, tier));
    }

    /**
     * Builds a FurnaceBlock with the register's properties as given. Furnace hardness and sound
     * therefore come from nowhere in this class.
     */
    private static DeferredBlock<Block> registerFurnace(String name, FurnaceTier tier) {
        return BLOCKS.registerBlock(name, p -> new FurnaceBlock(p, tier));
    }

    /**
     * Applies the anvil sound, the given hardness and resistance, and requiresCorrectToolForDrops
     * before building the anvil. The anvil fields above build their properties inline instead of
     * calling this method.
     */
    private static DeferredBlock<Block> registerAnvil(String name, AnvilTier tier, float destroyTime, float resistance) {
        return BLOCKS.registerBlock(name, 
                p -> new CustomAnvilBlock(p.sound(SoundType.ANVIL).destroyTime(destroyTime).explosionResistance(resistance).requiresCorrectToolForDrops(), tier)
        );
    }

    // 枯萎作物
    public static final DeferredBlock<Block> DEAD_WHEAT = BLOCKS.registerBlock("dead_wheat", DeadCropBlock::new);
    /**
     * Every dead crop passes DeadCropBlock::new as its factory, so the block receives the
     * register's properties directly. Any behaviour settings must come from DeadCropBlock itself.
     */
    public static final DeferredBlock<Block> DEAD_CARROT = BLOCKS.registerBlock("dead_carrot", DeadCropBlock::new);
    public static final DeferredBlock<Block> DEAD_POTATO = BLOCKS.registerBlock("dead_potato", DeadCropBlock::new);
    public static final DeferredBlock<Block> DEAD_BEETROOT = BLOCKS.registerBlock("dead_beetroot", DeadCropBlock::new);
    public static final DeferredBlock<Block> DEAD_PUMPKIN_STEM = BLOCKS.registerBlock("dead_pumpkin_stem", DeadCropBlock::new);
    public static final DeferredBlock<Block> DEAD_MELON_STEM = BLOCKS.registerBlock("dead_melon_stem", DeadCropBlock::new);

    // 冥界传送门
    public static final DeferredBlock<UnderworldPortalBlock> UNDERWORLD_PORTAL = BLOCKS.registerBlock("underworld_portal",
        p -> new UnderworldPortalBlock(p.noCollision().destroyTime(-1.0F).explosionResistance(3600000.0F)
                .sound(SoundType.GLASS)
                .lightLevel(s -> 11)
                .noLootTable()
        )
    );

    // 符文石（每种材质 16 个编号）
    @SuppressWarnings("unchecked")
    public static final DeferredBlock<RuneBlock>[] MITHRIL_RUNE_STONES = new DeferredBlock[16];
    /**
     * Java cannot create a generic array directly, so each array is allocated raw with the
     * unchecked warning suppressed. Each array has sixteen slots, filled by the static block
     * below.
     */
    @SuppressWarnings("unchecked")
    public static final DeferredBlock<RuneBlock>[] ADAMANTIUM_RUNE_STONES = new DeferredBlock[16];

    static {
        // Registers thirty-two blocks in total, named from "mithril_rune_stone_0" to
        // "mithril_rune_stone_15" and from "adamantium_rune_stone_0" to
        // "adamantium_rune_stone_15". The slot index is also the number given to each RuneBlock.
        for (int i = 0; i < 16; i++) {
            // A lambda may capture only effectively final locals, so i is copied once per
            // iteration. The factory for iteration 3 therefore builds a RuneBlock numbered 3 even
            // though it runs after the loop has ended.
            int finalI = i;
            MITHRIL_RUNE_STONES[i] = BLOCKS.registerBlock("mithril_rune_stone_" + i,
                    p -> new RuneBlock(p.destroyTime(10.0F).explosionResistance(25.0F).sound(SoundType.NETHERITE_BLOCK).requiresCorrectToolForDrops(), RuneTier.MITHRIL, finalI)
            );
            // Adamantium rune stones use hardness 20, blast resistance 1200 and the metal sound.
            // Mithril rune stones use hardness 10, blast resistance 25 and the netherite block
            // sound.
            ADAMANTIUM_RUNE_STONES[i] = BLOCKS.registerBlock("adamantium_rune_stone_" + i,
                    p -> new RuneBlock(p.destroyTime(20.0F).explosionResistance(1200.0F).sound(SoundType.METAL).requiresCorrectToolForDrops(), RuneTier.ADAMANTIUM, finalI)
            );
        }
    }

    /**
     * Hardness comes from the tier's getDestroyTime, while every strongbox gets blast resistance
     * 3600000 and PushReaction.BLOCK, which stops pistons from moving it. StrongboxBlock takes the
     * tier first and the properties second.
     */
    private static DeferredBlock<Block> registerStrongbox(String name, StrongboxTier tier) {
        return BLOCKS.registerBlock(name, p -> new StrongboxBlock(tier,
                p.destroyTime(tier.getDestroyTime())
                        .explosionResistance(3600000.0F)
                        .pushReaction(PushReaction.BLOCK)
                        .sound(SoundType.METAL)));
    }

    /**
     * These fields come after the static block but still initialize in textual order during class
     * loading. They only need BLOCKS to be set already, and ModBlockEntities lists all seven for
     * its strongbox type.
     */
    public static final DeferredBlock<Block> COPPER_STRONGBOX = registerStrongbox("copper_strongbox", StrongboxTier.COPPER);
    public static final DeferredBlock<Block> SILVER_STRONGBOX = registerStrongbox("silver_strongbox", StrongboxTier.SILVER);
    public static final DeferredBlock<Block> GOLDEN_STRONGBOX = registerStrongbox("golden_strongbox", StrongboxTier.GOLDEN);
    public static final DeferredBlock<Block> IRON_STRONGBOX = registerStrongbox("iron_strongbox", StrongboxTier.IRON);
    public static final DeferredBlock<Block> ANCIENT_METAL_STRONGBOX = registerStrongbox("ancient_metal_strongbox", StrongboxTier.ANCIENT_METAL);
    public static final DeferredBlock<Block> MITHRIL_STRONGBOX = registerStrongbox("mithril_strongbox", StrongboxTier.MITHRIL);
    public static final DeferredBlock<Block> ADAMANTIUM_STRONGBOX = registerStrongbox("adamantium_strongbox", StrongboxTier.ADAMANTIUM);

    /**
     * Attaching BLOCKS to the bus is what lets the register create every block above. Until then
     * each DeferredBlock holds only a name and a factory, and the get() calls in ModBlockEntities
     * rely on this having happened.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
