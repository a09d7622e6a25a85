// Stand-in for Minecraft: net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

/**
 * Nothing here fills Block's state id table after registration, as Minecraft's Blocks does, so
 * state ids only appear when Block.getId is first asked for a state.
 */
public final class Blocks {
    public static final Block ACACIA_LEAVES = register("acacia_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    /**
     * Many entries here are built as plain Block, such as saplings, air, grass block, furnaces,
     * torches, sand, gravel, stairs and slabs. Minecraft gives these blocks dedicated classes with
     * their own states and behaviour, such as growing, falling, facing or half-slab shapes, so
     * none of that exists in this stub.
     */
    public static final Block ACACIA_SAPLING = register("acacia_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block AIR = register("air", Block::new, p().air().replaceable().noCollision().noLootTable());
    public static final Block ANDESITE = register("andesite", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block ANVIL = register("anvil", AnvilBlock::new, p().strength(5.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.ANVIL));
    public static final Block AZALEA = register("azalea", Block::new, p().instabreak().noOcclusion().sound(SoundType.GRASS));
    public static final Block AZALEA_LEAVES = register("azalea_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block BAMBOO = register("bamboo", Block::new, p().strength(1.0F).randomTicks().noOcclusion());
    public static final Block BAMBOO_MOSAIC = register("bamboo_mosaic", Block::new, p().strength(2.0F, 3.0F).sound(SoundType.WOOD));
    public static final Block BAMBOO_MOSAIC_STAIRS = register("bamboo_mosaic_stairs", Block::new, p().strength(2.0F, 3.0F).sound(SoundType.WOOD));
    public static final Block BARREL = register("barrel", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block BASALT = register("basalt", Block::new, p().strength(1.25F, 4.2F).requiresCorrectToolForDrops());
    public static final Block BEDROCK = register("bedrock", Block::new, p().strength(-1.0F, 3600000.0F).noLootTable());
    public static final Block BEETROOTS = register("beetroots", BeetrootBlock::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block BIRCH_LEAVES = register("birch_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block BIRCH_SAPLING = register("birch_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block BLACKSTONE = register("blackstone", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block BLAST_FURNACE = register("blast_furnace", Block::new, p().strength(3.5F).requiresCorrectToolForDrops());
    public static final Block BLUE_ICE = register("blue_ice", Block::new, p().strength(2.8F));
    public static final Block BOOKSHELF = register("bookshelf", Block::new, p().strength(1.5F).sound(SoundType.WOOD));
    public static final Block CALCITE = register("calcite", Block::new, p().strength(0.75F).requiresCorrectToolForDrops());
    /**
     * Light is a fixed 15 here. Minecraft's campfire emits light only while lit and has its own
     * class with lit, facing and waterlogged states.
     */
    public static final Block CAMPFIRE = register("campfire", Block::new, p().strength(2.0F).noOcclusion().sound(SoundType.WOOD).lightLevel(s -> 15));
    public static final Block CARROTS = register("carrots", CarrotBlock::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block CAVE_VINES = register("cave_vines", CaveVinesBlock::new, p().instabreak().noCollision().randomTicks());
    public static final Block CAVE_VINES_PLANT = register("cave_vines_plant", CaveVinesPlantBlock::new, p().instabreak().noCollision());
    public static final Block CHERRY_LEAVES = register("cherry_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block CHERRY_SAPLING = register("cherry_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block CHIPPED_ANVIL = register("chipped_anvil", AnvilBlock::new, p().strength(5.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.ANVIL));
    public static final Block COAL_BLOCK = register("coal_block", Block::new, p().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block COAL_ORE = register("coal_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block COBBLESTONE = register("cobblestone", Block::new, p().strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block COBWEB = register("cobweb", Block::new, p().strength(4.0F).noCollision().requiresCorrectToolForDrops());
    public static final Block COMPOSTER = register("composter", Block::new, p().strength(0.6F).sound(SoundType.WOOD));
    public static final Block COPPER_ORE = register("copper_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block CRACKED_DEEPSLATE_BRICKS = register("cracked_deepslate_bricks", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block CRACKED_DEEPSLATE_TILES = register("cracked_deepslate_tiles", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block CRAFTER = register("crafter", Block::new, p().strength(1.5F, 3.5F));
    public static final Block CRAFTING_TABLE = register("crafting_table", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block DAMAGED_ANVIL = register("damaged_anvil", AnvilBlock::new, p().strength(5.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.ANVIL));
    public static final Block DARK_OAK_LEAVES = register("dark_oak_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block DARK_OAK_SAPLING = register("dark_oak_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block DEAD_BUSH = register("dead_bush", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block DEEPSLATE = register("deepslate", Block::new, p().strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", Block::new, p().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_TILES = register("deepslate_tiles", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_TILE_SLAB = register("deepslate_tile_slab", Block::new, p().strength(3.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIAMOND_ORE = register("diamond_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DIORITE = register("diorite", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIRT = register("dirt", Block::new, p().strength(0.5F).sound(SoundType.GRAVEL));
    public static final Block DIRT_PATH = register("dirt_path", Block::new, p().strength(0.65F).noOcclusion());
    public static final Block DRIED_KELP_BLOCK = register("dried_kelp_block", Block::new, p().strength(0.5F, 2.5F).sound(SoundType.GRASS));
    public static final Block DRIPSTONE_BLOCK = register("dripstone_block", Block::new, p().strength(1.5F, 1.0F).requiresCorrectToolForDrops());
    public static final Block EMERALD_ORE = register("emerald_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block ENCHANTING_TABLE = register("enchanting_table", EnchantingTableBlock::new, p().strength(5.0F, 1200.0F).requiresCorrectToolForDrops().lightLevel(s -> 7));
    public static final Block END_STONE = register("end_stone", Block::new, p().strength(3.0F, 9.0F).requiresCorrectToolForDrops());
    public static final Block FARMLAND = register("farmland", FarmlandBlock::new, p().strength(0.6F).randomTicks().noOcclusion());
    public static final Block FERN = register("fern", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block FIRE = register("fire", Block::new, p().instabreak().noCollision().replaceable().noLootTable().lightLevel(s -> 15));
    public static final Block FLETCHING_TABLE = register("fletching_table", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block FLOWERING_AZALEA = register("flowering_azalea", Block::new, p().instabreak().noOcclusion().sound(SoundType.GRASS));
    public static final Block FLOWERING_AZALEA_LEAVES = register("flowering_azalea_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    /**
     * Furnace, blast furnace and smoker give no light in this stub. Minecraft's versions emit
     * light while lit and keep lit and facing states.
     */
    public static final Block FURNACE = register("furnace", Block::new, p().strength(3.5F).requiresCorrectToolForDrops());
    /**
     * A fixed 7 here, whereas Minecraft's glow lichen is dark when the state has no faces.
     */
    public static final Block GLOW_LICHEN = register("glow_lichen", MultifaceSpreadeableBlock::new, p().strength(0.2F).replaceable().lightLevel(s -> 7));
    public static final Block GOLD_ORE = register("gold_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block GRANITE = register("granite", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, p().strength(0.6F).randomTicks().sound(SoundType.GRASS));
    public static final Block GRAVEL = register("gravel", Block::new, p().strength(0.6F).sound(SoundType.GRAVEL));
    public static final Block GRINDSTONE = register("grindstone", GrindstoneBlock::new, p().strength(2.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final Block HAY_BLOCK = register("hay_block", Block::new, p().strength(0.5F).sound(SoundType.GRASS));
    public static final Block IRON_ORE = register("iron_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block JUNGLE_LEAVES = register("jungle_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block JUNGLE_SAPLING = register("jungle_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block LADDER = register("ladder", Block::new, p().strength(0.4F).noOcclusion());
    public static final Block LAPIS_ORE = register("lapis_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p), p().strength(100.0F).liquid().replaceable().noCollision().noLootTable().lightLevel(s -> 15));
    public static final Block LEAF_LITTER = register("leaf_litter", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block LOOM = register("loom", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block MAGMA_BLOCK = register("magma_block", Block::new, p().strength(0.5F).requiresCorrectToolForDrops().lightLevel(s -> 3));
    public static final Block MANGROVE_LEAVES = register("mangrove_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block MANGROVE_ROOTS = register("mangrove_roots", Block::new, p().strength(0.7F).noOcclusion().sound(SoundType.WOOD));
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", Block::new, p().strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block MELON_STEM = register("melon_stem", p -> new StemBlock(key("melon"), key("attached_melon_stem"), itemKey("melon_seeds"), p), p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block NETHERRACK = register("netherrack", Block::new, p().strength(0.4F).requiresCorrectToolForDrops());
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block NETHER_WART = register("nether_wart", NetherWartBlock::new, p().instabreak().noCollision().randomTicks());
    public static final Block OAK_LOG = register("oak_log", Block::new, p().strength(2.0F).sound(SoundType.WOOD));
    public static final Block OAK_LEAVES = register("oak_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, p().strength(2.0F, 3.0F).sound(SoundType.WOOD));
    public static final Block OAK_SAPLING = register("oak_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block OBSIDIAN = register("obsidian", Block::new, p().strength(50.0F, 1200.0F).requiresCorrectToolForDrops());
    public static final Block PALE_OAK_LEAVES = register("pale_oak_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block PALE_OAK_SAPLING = register("pale_oak_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block POTATOES = register("potatoes", PotatoBlock::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", p -> new StemBlock(key("pumpkin"), key("attached_pumpkin_stem"), itemKey("pumpkin_seeds"), p), p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    /**
     * Plain and unlit in this stub. Minecraft's redstone ore lights up when touched and dims again
     * on random ticks.
     */
    public static final Block REDSTONE_ORE = register("redstone_ore", Block::new, p().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block SCAFFOLDING = register("scaffolding", Block::new, p().instabreak().noOcclusion());
    public static final Block SHORT_DRY_GRASS = register("short_dry_grass", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block SHORT_GRASS = register("short_grass", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block SMITHING_TABLE = register("smithing_table", Block::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block SMOKER = register("smoker", Block::new, p().strength(3.5F).requiresCorrectToolForDrops());
    public static final Block SMOOTH_BASALT = register("smooth_basalt", Block::new, p().strength(1.25F, 4.2F).requiresCorrectToolForDrops());
    /**
     * Fixed 10 regardless of state, unlike Minecraft's soul campfire, which is dark when unlit.
     */
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", Block::new, p().strength(2.0F).noOcclusion().sound(SoundType.WOOD).lightLevel(s -> 10));
    public static final Block SOUL_FIRE = register("soul_fire", Block::new, p().instabreak().noCollision().replaceable().noLootTable().lightLevel(s -> 10));
    public static final Block SOUL_LANTERN = register("soul_lantern", Block::new, p().strength(3.5F).noOcclusion().sound(SoundType.METAL).lightLevel(s -> 10));
    public static final Block SOUL_SOIL = register("soul_soil", Block::new, p().strength(0.5F));
    public static final Block SPAWNER = register("spawner", SpawnerBlock::new, p().strength(5.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final Block SPORE_BLOSSOM = register("spore_blossom", Block::new, p().instabreak().noCollision());
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", LeavesBlock::new, p().strength(0.2F).randomTicks().sound(SoundType.GRASS));
    public static final Block SPRUCE_SAPLING = register("spruce_sapling", Block::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block STONE = register("stone", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", SweetBerryBushBlock::new, p().instabreak().noCollision().randomTicks());
    public static final Block TALL_DRY_GRASS = register("tall_dry_grass", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block TALL_GRASS = register("tall_grass", Block::new, p().instabreak().noCollision().replaceable().sound(SoundType.GRASS));
    public static final Block TUFF = register("tuff", Block::new, p().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block VINE = register("vine", Block::new, p().strength(0.2F).noCollision().replaceable().randomTicks().sound(SoundType.GRASS));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p), p().strength(100.0F).liquid().replaceable().noCollision().noLootTable());
    public static final Block WHEAT = register("wheat", CropBlock::new, p().instabreak().noCollision().randomTicks().sound(SoundType.GRASS));
    public static final Block CACTUS = register("cactus", CactusBlock::new, p().strength(0.4F).randomTicks().noOcclusion());
    public static final Block COCOA = register("cocoa", CocoaBlock::new, p().strength(0.2F, 3.0F).randomTicks().noOcclusion());
    public static final Block BAMBOO_SAPLING = register("bamboo_sapling", BambooSaplingBlock::new, p().strength(1.0F).randomTicks().noCollision());
    public static final Block RED_BED = register("red_bed", BedBlock::new, p().strength(0.2F).noOcclusion());
    public static final Block CHEST = register("chest", ChestBlock::new, p().strength(2.5F).sound(SoundType.WOOD));
    public static final Block OAK_DOOR = register("oak_door", DoorBlock::new, p().strength(3.0F).sound(SoundType.WOOD));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", TrapDoorBlock::new, p().strength(3.0F).sound(SoundType.WOOD));
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate", FenceGateBlock::new, p().strength(2.0F, 3.0F).sound(SoundType.WOOD));
    public static final Block TORCH = register("torch", Block::new, p().instabreak().noCollision().lightLevel(s -> 14));
    public static final Block WALL_TORCH = register("wall_torch", Block::new, p().instabreak().noCollision().lightLevel(s -> 14));
    public static final Block SAND = register("sand", Block::new, p().strength(0.5F));
    public static final Block MELON = register("melon", Block::new, p().strength(1.0F).sound(SoundType.WOOD));
    public static final Block PUMPKIN = register("pumpkin", Block::new, p().strength(1.0F).sound(SoundType.WOOD));
    public static final Block GLASS = register("glass", Block::new, p().strength(0.3F).noOcclusion().sound(SoundType.GLASS));

    private Blocks() {
    }

    private static BlockBehaviour.Properties p() {
        return BlockBehaviour.Properties.of();
    }

    private static ResourceKey<Block> key(String id) {
        return ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(id));
    }

    private static ResourceKey<Item> itemKey(String id) {
        return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(id));
    }

    private static <T extends Block> T register(String id, Function<BlockBehaviour.Properties, T> factory,
                                                BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = key(id);
        T block = factory.apply(properties.setId(key));
        Registry.register(BuiltInRegistries.BLOCK, key, block);
        return block;
    }
}
