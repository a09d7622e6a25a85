/*
 * Builds a fixed table that maps block registry ids to a hardness value, an explosion-resistance
 * value and an optional needs-tool flag, and serves it through one read method. When the class is
 * first initialized, its static block registers every entry through the private add overloads. The
 * three-argument add leaves the flag null, and the four-argument add sets it. Each id string is
 * parsed into an Identifier key once, so get does only a hash lookup and returns the stored
 * record, or null for an id that was never added. Nothing outside the class can write to the map,
 * because the map and both add methods are private and get only reads.
 */
package com.zallerio.underworld.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * Has no instance state, so every caller shares the one table built at class initialization. The
 * only public entry points are the static get method and the nested record.
 */
public class UnderworldBlockProperties {
    /**
     * Keys are parsed Identifier objects rather than raw strings, so lookups rely on Identifier's
     * equals and hashCode. This field must stay above the static block, because static
     * initializers run in textual order. If the block ran first, DATA would still be null and the
     * first put would throw NullPointerException, which would abort class initialization. The JVM
     * finishes initialization before any thread's call to get proceeds, so every reader sees the
     * complete table.
     */
    private static final Map<Identifier, BlockProperty> DATA = new HashMap<>();

    static {
        // 装饰植物（零爆炸抗性）
        // 方块 ID, 硬度, 爆炸抗性, 是否需要工具(可为 null)
        add("minecraft:short_grass", 2.0f, 0.0f);
        // Every decorative plant goes through the three-argument add, so a lookup of
        // minecraft:fern yields hardness 2.0, resistance 0.0 and a null requiresTool.
        add("minecraft:fern", 2.0f, 0.0f);
        add("minecraft:dead_bush", 2.0f, 0.0f);
        add("minecraft:bush", 2.0f, 0.0f);
        add("minecraft:short_dry_grass", 2.0f, 0.0f);
        add("minecraft:tall_dry_grass", 2.0f, 0.0f);
        add("minecraft:seagrass", 2.0f, 0.0f);
        add("minecraft:tall_seagrass", 2.0f, 0.0f);
        add("minecraft:tall_grass", 2.0f, 0.0f);
        add("minecraft:large_fern", 2.0f, 0.0f);

        // 泥土、沙子与沙砾类
        add("minecraft:grass_block", 6.0f, 0.5f);
        // Soil, sand and gravel share hardness 6.0 and resistance 0.5, so get for minecraft:dirt
        // returns BlockProperty(6.0, 0.5, null).
        add("minecraft:dirt", 6.0f, 0.5f);
        add("minecraft:coarse_dirt", 6.0f, 0.5f);
        add("minecraft:rooted_dirt", 6.0f, 0.5f);
        add("minecraft:podzol", 6.0f, 0.5f);
        add("minecraft:soul_sand", 6.0f, 0.5f);
        add("minecraft:soul_soil", 6.0f, 0.5f);
        add("minecraft:farmland", 6.0f, 0.5f);
        // Clay keeps hardness 6.0, but its resistance is 0.6 rather than the group's 0.5. Folding
        // these rows into shared constants would have to keep such per-block exceptions.
        add("minecraft:clay", 6.0f, 0.6f);
        add("minecraft:mycelium", 6.0f, 0.5f);
        add("minecraft:dirt_path", 6.0f, 0.5f);
        // Warped wart here, and dried ghast at the end of the group, resist 1.0 instead of the
        // soil group's 0.5.
        add("minecraft:warped_wart_block", 6.0f, 1.0f);
        add("minecraft:sand", 6.0f, 0.5f);
        add("minecraft:suspicious_sand", 6.0f, 0.5f);
        add("minecraft:red_sand", 6.0f, 0.5f);
        add("minecraft:gravel", 6.0f, 0.5f);
        add("minecraft:suspicious_gravel", 6.0f, 0.5f);
        add("minecraft:dried_ghast", 6.0f, 1.0f);

        // === 木材合集（硬度 25 / 抗性 2） ===
        add("minecraft:oak_log", 25.0f, 2.0f);
        // Logs, wood, stems and hyphae, stripped or not, each get their own line because get
        // matches the exact Identifier. A stripped variant does not inherit its unstripped log's
        // values.
        add("minecraft:spruce_log", 25.0f, 2.0f);
        add("minecraft:birch_log", 25.0f, 2.0f);
        add("minecraft:jungle_log", 25.0f, 2.0f);
        add("minecraft:acacia_log", 25.0f, 2.0f);
        add("minecraft:cherry_log", 25.0f, 2.0f);
        add("minecraft:dark_oak_log", 25.0f, 2.0f);
        add("minecraft:pale_oak_log", 25.0f, 2.0f);
        add("minecraft:mangrove_log", 25.0f, 2.0f);
        // The mangrove roots, the muddy roots and the bamboo block sit with the logs, so each
        // reads back as hardness 25.0 and resistance 2.0.
        add("minecraft:mangrove_roots", 25.0f, 2.0f);
        add("minecraft:muddy_mangrove_roots", 25.0f, 2.0f);
        add("minecraft:bamboo_block", 25.0f, 2.0f);
        add("minecraft:stripped_spruce_log", 25.0f, 2.0f);
        add("minecraft:stripped_birch_log", 25.0f, 2.0f);
        add("minecraft:stripped_jungle_log", 25.0f, 2.0f);
        add("minecraft:stripped_acacia_log", 25.0f, 2.0f);
        add("minecraft:stripped_cherry_log", 25.0f, 2.0f);
        add("minecraft:stripped_dark_oak_log", 25.0f, 2.0f);
        add("minecraft:stripped_pale_oak_log", 25.0f, 2.0f);
        add("minecraft:stripped_oak_log", 25.0f, 2.0f);
        add("minecraft:stripped_mangrove_log", 25.0f, 2.0f);
        add("minecraft:stripped_bamboo_block", 25.0f, 2.0f);
        add("minecraft:oak_wood", 25.0f, 2.0f);
        add("minecraft:spruce_wood", 25.0f, 2.0f);
        add("minecraft:birch_wood", 25.0f, 2.0f);
        add("minecraft:jungle_wood", 25.0f, 2.0f);
        add("minecraft:acacia_wood", 25.0f, 2.0f);
        add("minecraft:cherry_wood", 25.0f, 2.0f);
        add("minecraft:dark_oak_wood", 25.0f, 2.0f);
        add("minecraft:mangrove_wood", 25.0f, 2.0f);
        add("minecraft:stripped_oak_wood", 25.0f, 2.0f);
        add("minecraft:stripped_spruce_wood", 25.0f, 2.0f);
        add("minecraft:stripped_birch_wood", 25.0f, 2.0f);
        add("minecraft:stripped_jungle_wood", 25.0f, 2.0f);
        add("minecraft:stripped_acacia_wood", 25.0f, 2.0f);
        add("minecraft:stripped_cherry_wood", 25.0f, 2.0f);
        add("minecraft:stripped_dark_oak_wood", 25.0f, 2.0f);
        add("minecraft:stripped_pale_oak_wood", 25.0f, 2.0f);
        add("minecraft:stripped_mangrove_wood", 25.0f, 2.0f);
        add("minecraft:pale_oak_wood", 25.0f, 2.0f);
        // Creaking heart shares the log values, 25.0 and 2.0.
        add("minecraft:creaking_heart", 25.0f, 2.0f);
        add("minecraft:warped_stem", 25.0f, 2.0f);
        add("minecraft:stripped_warped_stem", 25.0f, 2.0f);
        add("minecraft:warped_hyphae", 25.0f, 2.0f);
        add("minecraft:stripped_warped_hyphae", 25.0f, 2.0f);
        add("minecraft:crimson_stem", 25.0f, 2.0f);
        add("minecraft:stripped_crimson_stem", 25.0f, 2.0f);
        add("minecraft:crimson_hyphae", 25.0f, 2.0f);
        add("minecraft:stripped_crimson_hyphae", 25.0f, 2.0f);

        // 木板类装饰物 & 箱子 (硬度 15 / 抗性 3)
        add("minecraft:oak_planks", 15.0f, 3.0f);
        // Planks are softer than logs, 15.0 against 25.0, but resist more, 3.0 against 2.0.
        add("minecraft:spruce_planks", 15.0f, 3.0f);
        add("minecraft:birch_planks", 15.0f, 3.0f);
        add("minecraft:jungle_planks", 15.0f, 3.0f);
        add("minecraft:acacia_planks", 15.0f, 3.0f);
        add("minecraft:cherry_planks", 15.0f, 3.0f);
        add("minecraft:dark_oak_planks", 15.0f, 3.0f);
        add("minecraft:pale_oak_planks", 15.0f, 3.0f);
        add("minecraft:mangrove_planks", 15.0f, 3.0f);
        add("minecraft:bamboo_planks", 15.0f, 3.0f);
        add("minecraft:bamboo_mosaic", 15.0f, 3.0f);
        // Bookshelves take the plank values and use the three-argument add, so their requiresTool
        // is null.
        add("minecraft:bookshelf", 15.0f, 3.0f);
        add("minecraft:chiseled_bookshelf", 15.0f, 3.0f);
        // 装饰架 (Shelves)
        add("minecraft:acacia_shelf", 15.0f, 3.0f);
        // Shelf entries cover each wood family by name, crimson and warped included, all at 15.0
        // and 3.0.
        add("minecraft:bamboo_shelf", 15.0f, 3.0f);
        add("minecraft:birch_shelf", 15.0f, 3.0f);
        add("minecraft:cherry_shelf", 15.0f, 3.0f);
        add("minecraft:crimson_shelf", 15.0f, 3.0f);
        add("minecraft:dark_oak_shelf", 15.0f, 3.0f);
        add("minecraft:jungle_shelf", 15.0f, 3.0f);
        add("minecraft:mangrove_shelf", 15.0f, 3.0f);
        add("minecraft:oak_shelf", 15.0f, 3.0f);
        add("minecraft:pale_oak_shelf", 15.0f, 3.0f);
        add("minecraft:spruce_shelf", 15.0f, 3.0f);
        add("minecraft:warped_shelf", 15.0f, 3.0f);
        // Oak stairs are stored at hardness 15.0, while the other wooden stairs below use 10.0. So
        // get for minecraft:oak_stairs returns 15.0 and get for minecraft:spruce_stairs returns
        // 10.0.
        add("minecraft:oak_stairs", 15.0f, 3.0f);
        // Chest is the first entry to use the four-argument add, so its record carries
        // requiresTool false rather than null. A caller testing
        // Boolean.FALSE.equals(p.requiresTool()) gets true here but false for the planks above.
        add("minecraft:chest", 15.0f, 3.0f, false);

        // 标牌类 (硬度 10 / 抗性 1)
        add("minecraft:oak_sign", 10.0f, 1.0f);
        // Standing signs are 10.0 hardness and 1.0 resistance, the same as the wall and hanging
        // signs that follow.
        add("minecraft:spruce_sign", 10.0f, 1.0f);
        add("minecraft:birch_sign", 10.0f, 1.0f);
        add("minecraft:acacia_sign", 10.0f, 1.0f);
        add("minecraft:cherry_sign", 10.0f, 1.0f);
        add("minecraft:jungle_sign", 10.0f, 1.0f);
        add("minecraft:dark_oak_sign", 10.0f, 1.0f);
        add("minecraft:pale_oak_sign", 10.0f, 1.0f);
        add("minecraft:mangrove_sign", 10.0f, 1.0f);
        add("minecraft:bamboo_sign", 10.0f, 1.0f);
        // Wall signs have ids of their own, so a lookup of minecraft:oak_wall_sign matches only
        // this row and never falls back to minecraft:oak_sign.
        add("minecraft:oak_wall_sign", 10.0f, 1.0f);
        add("minecraft:spruce_wall_sign", 10.0f, 1.0f);
        add("minecraft:birch_wall_sign", 10.0f, 1.0f);
        add("minecraft:acacia_wall_sign", 10.0f, 1.0f);
        add("minecraft:cherry_wall_sign", 10.0f, 1.0f);
        add("minecraft:jungle_wall_sign", 10.0f, 1.0f);
        add("minecraft:dark_oak_wall_sign", 10.0f, 1.0f);
        add("minecraft:pale_oak_wall_sign", 10.0f, 1.0f);
        add("minecraft:mangrove_wall_sign", 10.0f, 1.0f);
        add("minecraft:bamboo_wall_sign", 10.0f, 1.0f);
        // Hanging and wall-hanging signs include crimson and warped here. The crimson and warped
        // standing and wall signs come later with the nether wood, and both places use 10.0 and
        // 1.0.
        add("minecraft:oak_hanging_sign", 10.0f, 1.0f);
        add("minecraft:spruce_hanging_sign", 10.0f, 1.0f);
        add("minecraft:birch_hanging_sign", 10.0f, 1.0f);
        add("minecraft:acacia_hanging_sign", 10.0f, 1.0f);
        add("minecraft:cherry_hanging_sign", 10.0f, 1.0f);
        add("minecraft:jungle_hanging_sign", 10.0f, 1.0f);
        add("minecraft:dark_oak_hanging_sign", 10.0f, 1.0f);
        add("minecraft:pale_oak_hanging_sign", 10.0f, 1.0f);
        add("minecraft:crimson_hanging_sign", 10.0f, 1.0f);
        add("minecraft:warped_hanging_sign", 10.0f, 1.0f);
        add("minecraft:mangrove_hanging_sign", 10.0f, 1.0f);
        add("minecraft:bamboo_hanging_sign", 10.0f, 1.0f);
        add("minecraft:oak_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:spruce_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:birch_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:acacia_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:cherry_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:jungle_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:dark_oak_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:pale_oak_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:mangrove_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:crimson_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:warped_wall_hanging_sign", 10.0f, 1.0f);
        add("minecraft:bamboo_wall_hanging_sign", 10.0f, 1.0f);

        // The oak door matches the other wooden doors listed later, 10.0 and 3.0. The ladder
        // beside it resists only 0.4.
        add("minecraft:oak_door", 10.0f, 3.0f);
        add("minecraft:ladder", 10.0f, 0.4f);

        // 木制压力板、栅栏、活板门、楼梯、台阶与门 (硬度 10)
        add("minecraft:oak_pressure_plate", 10.0f, 0.5f);
        // Wooden pressure plates keep hardness 10.0 but resist only 0.5, so get for
        // minecraft:birch_pressure_plate gives BlockProperty(10.0, 0.5, null).
        add("minecraft:spruce_pressure_plate", 10.0f, 0.5f);
        add("minecraft:birch_pressure_plate", 10.0f, 0.5f);
        add("minecraft:jungle_pressure_plate", 10.0f, 0.5f);
        add("minecraft:acacia_pressure_plate", 10.0f, 0.5f);
        add("minecraft:cherry_pressure_plate", 10.0f, 0.5f);
        add("minecraft:dark_oak_pressure_plate", 10.0f, 0.5f);
        add("minecraft:pale_oak_pressure_plate", 10.0f, 0.5f);
        add("minecraft:mangrove_pressure_plate", 10.0f, 0.5f);
        add("minecraft:bamboo_pressure_plate", 10.0f, 0.5f);
        // Oak fence sits among the plates. Its spruce-through-bamboo counterparts come later with
        // the same 10.0 and 3.0.
        add("minecraft:oak_fence", 10.0f, 3.0f);
        add("minecraft:oak_trapdoor", 10.0f, 3.0f);
        add("minecraft:spruce_trapdoor", 10.0f, 3.0f);
        add("minecraft:birch_trapdoor", 10.0f, 3.0f);
        add("minecraft:jungle_trapdoor", 10.0f, 3.0f);
        add("minecraft:acacia_trapdoor", 10.0f, 3.0f);
        add("minecraft:cherry_trapdoor", 10.0f, 3.0f);
        add("minecraft:dark_oak_trapdoor", 10.0f, 3.0f);
        add("minecraft:pale_oak_trapdoor", 10.0f, 3.0f);
        add("minecraft:mangrove_trapdoor", 10.0f, 3.0f);
        add("minecraft:bamboo_trapdoor", 10.0f, 3.0f);
        add("minecraft:oak_fence_gate", 10.0f, 3.0f);
        // From here on the wooden stairs use hardness 10.0, unlike the oak stairs stored at 15.0.
        add("minecraft:spruce_stairs", 10.0f, 3.0f);
        add("minecraft:birch_stairs", 10.0f, 3.0f);
        add("minecraft:jungle_stairs", 10.0f, 3.0f);
        // Trapped chest sits among the stairs and carries requiresTool false like the plain chest,
        // but its hardness is 10.0 against the chest's 15.0.
        add("minecraft:trapped_chest", 10.0f, 3.0f, false);
        add("minecraft:acacia_stairs", 10.0f, 3.0f);
        add("minecraft:cherry_stairs", 10.0f, 3.0f);
        add("minecraft:dark_oak_stairs", 10.0f, 3.0f);
        add("minecraft:pale_oak_stairs", 10.0f, 3.0f);
        add("minecraft:mangrove_stairs", 10.0f, 3.0f);
        add("minecraft:bamboo_stairs", 10.0f, 3.0f);
        add("minecraft:bamboo_mosaic_stairs", 10.0f, 3.0f);
        add("minecraft:oak_slab", 10.0f, 3.0f);
        add("minecraft:spruce_slab", 10.0f, 3.0f);
        add("minecraft:birch_slab", 10.0f, 3.0f);
        add("minecraft:jungle_slab", 10.0f, 3.0f);
        add("minecraft:acacia_slab", 10.0f, 3.0f);
        add("minecraft:cherry_slab", 10.0f, 3.0f);
        add("minecraft:dark_oak_slab", 10.0f, 3.0f);
        add("minecraft:pale_oak_slab", 10.0f, 3.0f);
        add("minecraft:mangrove_slab", 10.0f, 3.0f);
        add("minecraft:bamboo_slab", 10.0f, 3.0f);
        add("minecraft:bamboo_mosaic_slab", 10.0f, 3.0f);
        add("minecraft:spruce_fence_gate", 10.0f, 3.0f);
        add("minecraft:birch_fence_gate", 10.0f, 3.0f);
        add("minecraft:jungle_fence_gate", 10.0f, 3.0f);
        add("minecraft:acacia_fence_gate", 10.0f, 3.0f);
        add("minecraft:cherry_fence_gate", 10.0f, 3.0f);
        add("minecraft:dark_oak_fence_gate", 10.0f, 3.0f);
        add("minecraft:pale_oak_fence_gate", 10.0f, 3.0f);
        add("minecraft:mangrove_fence_gate", 10.0f, 3.0f);
        add("minecraft:bamboo_fence_gate", 10.0f, 3.0f);
        add("minecraft:spruce_fence", 10.0f, 3.0f);
        add("minecraft:birch_fence", 10.0f, 3.0f);
        add("minecraft:jungle_fence", 10.0f, 3.0f);
        add("minecraft:acacia_fence", 10.0f, 3.0f);
        add("minecraft:cherry_fence", 10.0f, 3.0f);
        add("minecraft:dark_oak_fence", 10.0f, 3.0f);
        add("minecraft:pale_oak_fence", 10.0f, 3.0f);
        add("minecraft:mangrove_fence", 10.0f, 3.0f);
        add("minecraft:bamboo_fence", 10.0f, 3.0f);
        add("minecraft:spruce_door", 10.0f, 3.0f);
        add("minecraft:birch_door", 10.0f, 3.0f);
        add("minecraft:jungle_door", 10.0f, 3.0f);
        add("minecraft:acacia_door", 10.0f, 3.0f);
        add("minecraft:cherry_door", 10.0f, 3.0f);
        add("minecraft:dark_oak_door", 10.0f, 3.0f);
        add("minecraft:pale_oak_door", 10.0f, 3.0f);
        add("minecraft:mangrove_door", 10.0f, 3.0f);
        add("minecraft:bamboo_door", 10.0f, 3.0f);
        // Crimson and warped planks are 10.0 here, while the overworld planks above are 15.0. Both
        // resist 3.0.
        add("minecraft:crimson_planks", 10.0f, 3.0f);
        add("minecraft:warped_planks", 10.0f, 3.0f);
        add("minecraft:crimson_slab", 10.0f, 3.0f);
        add("minecraft:warped_slab", 10.0f, 3.0f);
        add("minecraft:crimson_pressure_plate", 10.0f, 0.5f);
        add("minecraft:warped_pressure_plate", 10.0f, 0.5f);
        add("minecraft:crimson_fence", 10.0f, 3.0f);
        add("minecraft:warped_fence", 10.0f, 3.0f);
        add("minecraft:crimson_trapdoor", 10.0f, 3.0f);
        add("minecraft:warped_trapdoor", 10.0f, 3.0f);
        add("minecraft:crimson_fence_gate", 10.0f, 3.0f);
        add("minecraft:warped_fence_gate", 10.0f, 3.0f);
        add("minecraft:crimson_stairs", 10.0f, 3.0f);
        add("minecraft:warped_stairs", 10.0f, 3.0f);
        add("minecraft:crimson_door", 10.0f, 3.0f);
        add("minecraft:warped_door", 10.0f, 3.0f);
        // Crimson and warped standing and wall signs get 10.0 and 1.0, the same as every other
        // sign.
        add("minecraft:crimson_sign", 10.0f, 1.0f);
        add("minecraft:warped_sign", 10.0f, 1.0f);
        add("minecraft:crimson_wall_sign", 10.0f, 1.0f);
        add("minecraft:warped_wall_sign", 10.0f, 1.0f);

        // 原版树叶 (低抗性)
        add("minecraft:oak_leaves", 6.0f, 0.2f);
        // Leaves pair the soil hardness of 6.0 with resistance 0.2.
        add("minecraft:spruce_leaves", 6.0f, 0.2f);
        add("minecraft:birch_leaves", 6.0f, 0.2f);
        add("minecraft:jungle_leaves", 6.0f, 0.2f);
        add("minecraft:acacia_leaves", 6.0f, 0.2f);
        add("minecraft:cherry_leaves", 6.0f, 0.2f);
        add("minecraft:dark_oak_leaves", 6.0f, 0.2f);
        add("minecraft:pale_oak_leaves", 6.0f, 0.2f);
        add("minecraft:mangrove_leaves", 6.0f, 0.2f);
        add("minecraft:azalea_leaves", 6.0f, 0.2f);
        add("minecraft:flowering_azalea_leaves", 6.0f, 0.2f);

        // ================== 矿石与资源方块 ==================
        // 普通矿 (硬度 60，爆炸抗性 6；铜矿硬度 70)
        add("minecraft:coal_ore", 60.0f, 6.0f);
        // Overworld stone ores use hardness 60.0 and resistance 6.0, with copper as the one
        // exception.
        add("minecraft:iron_ore", 60.0f, 6.0f);
        add("minecraft:gold_ore", 60.0f, 6.0f);
        add("minecraft:redstone_ore", 60.0f, 6.0f);
        add("minecraft:lapis_ore", 60.0f, 6.0f);
        add("minecraft:diamond_ore", 60.0f, 6.0f);
        add("minecraft:emerald_ore", 60.0f, 6.0f);
        // Copper ore is harder at 70.0 and keeps the 6.0 resistance.
        add("minecraft:copper_ore", 70.0f, 6.0f);

        // 深板岩矿 (硬度 60，爆炸抗性 7；铜矿硬度 70)
        add("minecraft:deepslate_coal_ore", 60.0f, 7.0f);
        // Deepslate ores keep their stone counterparts' hardness and raise resistance by one. So
        // coal_ore reads 60.0 and 6.0, while deepslate_coal_ore reads 60.0 and 7.0.
        add("minecraft:deepslate_iron_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_gold_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_redstone_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_lapis_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_diamond_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_emerald_ore", 60.0f, 7.0f);
        add("minecraft:deepslate_copper_ore", 70.0f, 7.0f);

        // 下界矿 (硬度 60，爆炸抗性 3)
        add("minecraft:nether_gold_ore", 60.0f, 3.0f);
        // Nether ores keep hardness 60.0 but drop resistance to 3.0.
        add("minecraft:nether_quartz_ore", 60.0f, 3.0f);

        // 资源方块
        add("minecraft:coal_block", 20.0f, 6.0f);
        // The coal block, at 20.0 and 6.0, is softer than the raw ore blocks at 50.0 and 5.0.
        add("minecraft:raw_iron_block", 50.0f, 5.0f);
        add("minecraft:raw_copper_block", 50.0f, 5.0f);
        add("minecraft:raw_gold_block", 50.0f, 5.0f);
        // ==== 金属与宝石块 (硬度 70) ====
        add("minecraft:lapis_block", 70.0f, 15.0f);
        // The lapis, gold, iron and redstone blocks share 70.0 and 15.0. Emerald and diamond raise
        // only resistance, to 25.0 and 30.0.
        add("minecraft:gold_block", 70.0f, 15.0f);
        add("minecraft:iron_block", 70.0f, 15.0f);
        add("minecraft:redstone_block", 70.0f, 15.0f);
        add("minecraft:emerald_block", 70.0f, 25.0f);
        add("minecraft:diamond_block", 70.0f, 30.0f);
        // The netherite block and ancient debris resist 1200.0, the same figure obsidian and the
        // anvils use later in the table.
        add("minecraft:netherite_block", 70.0f, 1200.0f);
        add("minecraft:ancient_debris", 70.0f, 1200.0f);

        // ================== 玻璃与玻璃板 (低抗性，低硬度) ==================
        add("minecraft:glass", 1.0f, 0.3f);
        // Glass, stained glass, tinted glass and every pane read back as 1.0 and 0.3.
        add("minecraft:white_stained_glass", 1.0f, 0.3f);
        add("minecraft:orange_stained_glass", 1.0f, 0.3f);
        add("minecraft:magenta_stained_glass", 1.0f, 0.3f);
        add("minecraft:light_blue_stained_glass", 1.0f, 0.3f);
        add("minecraft:yellow_stained_glass", 1.0f, 0.3f);
        add("minecraft:lime_stained_glass", 1.0f, 0.3f);
        add("minecraft:pink_stained_glass", 1.0f, 0.3f);
        add("minecraft:gray_stained_glass", 1.0f, 0.3f);
        add("minecraft:light_gray_stained_glass", 1.0f, 0.3f);
        add("minecraft:cyan_stained_glass", 1.0f, 0.3f);
        add("minecraft:purple_stained_glass", 1.0f, 0.3f);
        add("minecraft:blue_stained_glass", 1.0f, 0.3f);
        add("minecraft:brown_stained_glass", 1.0f, 0.3f);
        add("minecraft:green_stained_glass", 1.0f, 0.3f);
        add("minecraft:red_stained_glass", 1.0f, 0.3f);
        add("minecraft:black_stained_glass", 1.0f, 0.3f);
        // Plain glass pane and tinted glass sit between the two colour runs. Order inside the
        // block matters only if an id repeats.
        add("minecraft:glass_pane", 1.0f, 0.3f);
        add("minecraft:tinted_glass", 1.0f, 0.3f);
        add("minecraft:white_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:orange_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:magenta_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:light_blue_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:yellow_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:lime_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:pink_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:gray_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:light_gray_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:cyan_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:purple_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:blue_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:brown_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:green_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:red_stained_glass_pane", 1.0f, 0.3f);
        add("minecraft:black_stained_glass_pane", 1.0f, 0.3f);

        // ================== 床、羊毛、地毯与旗帜 (低抗性) ==================
        add("minecraft:white_bed", 3.0f, 0.2f);
        // Each bed colour has its own id and reads 3.0 hardness and 0.2 resistance.
        add("minecraft:orange_bed", 3.0f, 0.2f);
        add("minecraft:magenta_bed", 3.0f, 0.2f);
        add("minecraft:light_blue_bed", 3.0f, 0.2f);
        add("minecraft:yellow_bed", 3.0f, 0.2f);
        add("minecraft:lime_bed", 3.0f, 0.2f);
        add("minecraft:pink_bed", 3.0f, 0.2f);
        add("minecraft:gray_bed", 3.0f, 0.2f);
        add("minecraft:light_gray_bed", 3.0f, 0.2f);
        add("minecraft:cyan_bed", 3.0f, 0.2f);
        add("minecraft:purple_bed", 3.0f, 0.2f);
        add("minecraft:blue_bed", 3.0f, 0.2f);
        add("minecraft:brown_bed", 3.0f, 0.2f);
        add("minecraft:green_bed", 3.0f, 0.2f);
        add("minecraft:red_bed", 3.0f, 0.2f);
        add("minecraft:black_bed", 3.0f, 0.2f);
        // Wool is 7.0 and 0.8, harder and more resistant than beds.
        add("minecraft:white_wool", 7.0f, 0.8f);
        add("minecraft:orange_wool", 7.0f, 0.8f);
        add("minecraft:magenta_wool", 7.0f, 0.8f);
        add("minecraft:light_blue_wool", 7.0f, 0.8f);
        add("minecraft:yellow_wool", 7.0f, 0.8f);
        add("minecraft:lime_wool", 7.0f, 0.8f);
        add("minecraft:pink_wool", 7.0f, 0.8f);
        add("minecraft:gray_wool", 7.0f, 0.8f);
        add("minecraft:light_gray_wool", 7.0f, 0.8f);
        add("minecraft:cyan_wool", 7.0f, 0.8f);
        add("minecraft:purple_wool", 7.0f, 0.8f);
        add("minecraft:blue_wool", 7.0f, 0.8f);
        add("minecraft:brown_wool", 7.0f, 0.8f);
        add("minecraft:green_wool", 7.0f, 0.8f);
        add("minecraft:red_wool", 7.0f, 0.8f);
        add("minecraft:black_wool", 7.0f, 0.8f);
        // Carpets are the softest of this group at 1.0 and 0.1.
        add("minecraft:white_carpet", 1.0f, 0.1f);
        add("minecraft:orange_carpet", 1.0f, 0.1f);
        add("minecraft:magenta_carpet", 1.0f, 0.1f);
        add("minecraft:light_blue_carpet", 1.0f, 0.1f);
        add("minecraft:yellow_carpet", 1.0f, 0.1f);
        add("minecraft:lime_carpet", 1.0f, 0.1f);
        add("minecraft:pink_carpet", 1.0f, 0.1f);
        add("minecraft:gray_carpet", 1.0f, 0.1f);
        add("minecraft:light_gray_carpet", 1.0f, 0.1f);
        add("minecraft:cyan_carpet", 1.0f, 0.1f);
        add("minecraft:purple_carpet", 1.0f, 0.1f);
        add("minecraft:blue_carpet", 1.0f, 0.1f);
        add("minecraft:brown_carpet", 1.0f, 0.1f);
        add("minecraft:green_carpet", 1.0f, 0.1f);
        add("minecraft:red_carpet", 1.0f, 0.1f);
        add("minecraft:black_carpet", 1.0f, 0.1f);
        // Banners are 1.0 and 1.0.
        add("minecraft:white_banner", 1.0f, 1.0f);
        add("minecraft:orange_banner", 1.0f, 1.0f);
        add("minecraft:magenta_banner", 1.0f, 1.0f);
        add("minecraft:light_blue_banner", 1.0f, 1.0f);
        add("minecraft:yellow_banner", 1.0f, 1.0f);
        add("minecraft:lime_banner", 1.0f, 1.0f);
        add("minecraft:pink_banner", 1.0f, 1.0f);
        add("minecraft:gray_banner", 1.0f, 1.0f);
        add("minecraft:light_gray_banner", 1.0f, 1.0f);
        add("minecraft:cyan_banner", 1.0f, 1.0f);
        add("minecraft:purple_banner", 1.0f, 1.0f);
        add("minecraft:blue_banner", 1.0f, 1.0f);
        add("minecraft:brown_banner", 1.0f, 1.0f);
        add("minecraft:green_banner", 1.0f, 1.0f);
        add("minecraft:red_banner", 1.0f, 1.0f);
        add("minecraft:black_banner", 1.0f, 1.0f);
        // Wall banners are separate ids that repeat the banner values, so both spellings resolve.
        add("minecraft:white_wall_banner", 1.0f, 1.0f);
        add("minecraft:orange_wall_banner", 1.0f, 1.0f);
        add("minecraft:magenta_wall_banner", 1.0f, 1.0f);
        add("minecraft:light_blue_wall_banner", 1.0f, 1.0f);
        add("minecraft:yellow_wall_banner", 1.0f, 1.0f);
        add("minecraft:lime_wall_banner", 1.0f, 1.0f);
        add("minecraft:pink_wall_banner", 1.0f, 1.0f);
        add("minecraft:gray_wall_banner", 1.0f, 1.0f);
        add("minecraft:light_gray_wall_banner", 1.0f, 1.0f);
        add("minecraft:cyan_wall_banner", 1.0f, 1.0f);
        add("minecraft:purple_wall_banner", 1.0f, 1.0f);
        add("minecraft:blue_wall_banner", 1.0f, 1.0f);
        add("minecraft:brown_wall_banner", 1.0f, 1.0f);
        add("minecraft:green_wall_banner", 1.0f, 1.0f);
        add("minecraft:red_wall_banner", 1.0f, 1.0f);
        add("minecraft:black_wall_banner", 1.0f, 1.0f);

        // ================== 石类与装饰方块 (硬度 30-50) ==================
        // 石头类 (硬度 50) 与石砖 (硬度 30)
        add("minecraft:stone", 50.0f, 6.0f);
        // Natural stone and its polished forms, cobblestone, sandstone and bricks use 50.0
        // hardness and 6.0 resistance.
        add("minecraft:granite", 50.0f, 6.0f);
        add("minecraft:polished_granite", 50.0f, 6.0f);
        add("minecraft:diorite", 50.0f, 6.0f);
        add("minecraft:polished_diorite", 50.0f, 6.0f);
        add("minecraft:andesite", 50.0f, 6.0f);
        add("minecraft:polished_andesite", 50.0f, 6.0f);
        add("minecraft:cobblestone", 50.0f, 6.0f);
        add("minecraft:sandstone", 50.0f, 6.0f);
        add("minecraft:chiseled_sandstone", 50.0f, 6.0f);
        add("minecraft:cut_sandstone", 50.0f, 6.0f);
        add("minecraft:bricks", 50.0f, 6.0f);
        add("minecraft:mossy_cobblestone", 50.0f, 6.0f);
        // Netherrack keeps 50.0 hardness but resists only 2.0.
        add("minecraft:netherrack", 50.0f, 2.0f);
        // Cobblestone stairs stay at 50.0, while the stone-family stairs further down, such as
        // stone_brick_stairs, use 30.0.
        add("minecraft:cobblestone_stairs", 50.0f, 6.0f);
        // Basalt resists 4.2. As a float literal, 4.2f holds the nearest binary value, so
        // comparing it for equality with the double 4.2 gives false once it is widened.
        add("minecraft:basalt", 50.0f, 4.2f);
        add("minecraft:polished_basalt", 50.0f, 4.2f);
        // Stone bricks and their variants drop to hardness 30.0 but keep resistance 6.0.
        add("minecraft:stone_bricks", 30.0f, 6.0f);
        add("minecraft:mossy_stone_bricks", 30.0f, 6.0f);
        add("minecraft:cracked_stone_bricks", 30.0f, 6.0f);
        add("minecraft:chiseled_stone_bricks", 30.0f, 6.0f);

        // Packed mud and mud bricks are 30.0 and 3.0. The mud brick stairs, slab and wall below
        // keep that 3.0 resistance.
        add("minecraft:packed_mud", 30.0f, 3.0f);
        add("minecraft:mud_bricks", 30.0f, 3.0f);

        // 装饰类、虫蛀方块及其他砖类
        add("minecraft:infested_stone", 30.0f, 6.0f);
        // Infested blocks use 30.0 and 6.0, even though plain stone and cobblestone are 50.0.
        add("minecraft:infested_cobblestone", 30.0f, 6.0f);
        add("minecraft:infested_stone_bricks", 30.0f, 6.0f);
        add("minecraft:infested_mossy_stone_bricks", 30.0f, 6.0f);
        add("minecraft:infested_cracked_stone_bricks", 30.0f, 6.0f);
        add("minecraft:infested_chiseled_stone_bricks", 30.0f, 6.0f);
        add("minecraft:brick_stairs", 30.0f, 6.0f);
        add("minecraft:stone_brick_stairs", 30.0f, 6.0f);
        add("minecraft:mud_brick_stairs", 30.0f, 3.0f);
        // The resin block and its brick forms are 30.0 and 6.0.
        add("minecraft:resin_block", 30.0f, 6.0f);
        add("minecraft:resin_bricks", 30.0f, 6.0f);
        add("minecraft:resin_brick_stairs", 30.0f, 6.0f);
        add("minecraft:resin_brick_slab", 30.0f, 6.0f);
        add("minecraft:resin_brick_wall", 30.0f, 6.0f);
        add("minecraft:chiseled_resin_bricks", 30.0f, 6.0f);
        add("minecraft:nether_bricks", 30.0f, 6.0f);
        add("minecraft:nether_brick_fence", 30.0f, 6.0f);
        add("minecraft:nether_brick_stairs", 30.0f, 6.0f);
        // End stone resists 9.0, and the end stone brick stairs, slab and wall below keep that
        // 9.0.
        add("minecraft:end_stone", 30.0f, 9.0f);
        add("minecraft:sandstone_stairs", 30.0f, 6.0f);
        add("minecraft:quartz_block", 30.0f, 6.0f);
        add("minecraft:chiseled_quartz_block", 30.0f, 6.0f);
        add("minecraft:quartz_pillar", 30.0f, 6.0f);
        add("minecraft:quartz_stairs", 30.0f, 6.0f);
        add("minecraft:cobblestone_wall", 30.0f, 6.0f);
        add("minecraft:mossy_cobblestone_wall", 30.0f, 6.0f);
        add("minecraft:red_sandstone", 30.0f, 6.0f);
        add("minecraft:chiseled_red_sandstone", 30.0f, 6.0f);
        add("minecraft:cut_red_sandstone", 30.0f, 6.0f);
        add("minecraft:red_sandstone_stairs", 30.0f, 6.0f);
        add("minecraft:stone_slab", 30.0f, 6.0f);
        add("minecraft:smooth_stone_slab", 30.0f, 6.0f);
        add("minecraft:sandstone_slab", 30.0f, 6.0f);
        add("minecraft:cut_sandstone_slab", 30.0f, 6.0f);
        // Petrified oak slab sits among the stone slabs but resists 3.0.
        add("minecraft:petrified_oak_slab", 30.0f, 3.0f);
        add("minecraft:cobblestone_slab", 30.0f, 6.0f);
        add("minecraft:brick_slab", 30.0f, 6.0f);
        add("minecraft:stone_brick_slab", 30.0f, 6.0f);
        add("minecraft:mud_brick_slab", 30.0f, 3.0f);
        add("minecraft:nether_brick_slab", 30.0f, 6.0f);
        add("minecraft:quartz_slab", 30.0f, 6.0f);
        add("minecraft:red_sandstone_slab", 30.0f, 6.0f);
        add("minecraft:cut_red_sandstone_slab", 30.0f, 6.0f);
        add("minecraft:purpur_slab", 30.0f, 6.0f);
        // Smooth stone and the smooth sandstone and quartz blocks are 30.0 and 6.0.
        add("minecraft:smooth_stone", 30.0f, 6.0f);
        add("minecraft:smooth_sandstone", 30.0f, 6.0f);
        add("minecraft:smooth_quartz", 30.0f, 6.0f);
        add("minecraft:smooth_red_sandstone", 30.0f, 6.0f);
        add("minecraft:red_nether_bricks", 30.0f, 6.0f);
        // Bone block resists only 2.0 at hardness 30.0.
        add("minecraft:bone_block", 30.0f, 2.0f);
        add("minecraft:polished_granite_stairs", 30.0f, 6.0f);
        add("minecraft:smooth_red_sandstone_stairs", 30.0f, 6.0f);
        add("minecraft:mossy_stone_brick_stairs", 30.0f, 6.0f);
        add("minecraft:polished_diorite_stairs", 30.0f, 6.0f);
        add("minecraft:mossy_cobblestone_stairs", 30.0f, 6.0f);
        add("minecraft:end_stone_brick_stairs", 30.0f, 9.0f);
        add("minecraft:stone_stairs", 30.0f, 6.0f);
        add("minecraft:smooth_sandstone_stairs", 30.0f, 6.0f);
        add("minecraft:smooth_quartz_stairs", 30.0f, 6.0f);
        add("minecraft:granite_stairs", 30.0f, 6.0f);
        add("minecraft:andesite_stairs", 30.0f, 6.0f);
        add("minecraft:red_nether_brick_stairs", 30.0f, 6.0f);
        add("minecraft:polished_andesite_stairs", 30.0f, 6.0f);
        add("minecraft:diorite_stairs", 30.0f, 6.0f);
        add("minecraft:polished_granite_slab", 30.0f, 6.0f);
        add("minecraft:smooth_red_sandstone_slab", 30.0f, 6.0f);
        add("minecraft:mossy_stone_brick_slab", 30.0f, 6.0f);
        add("minecraft:polished_diorite_slab", 30.0f, 6.0f);
        add("minecraft:mossy_cobblestone_slab", 30.0f, 6.0f);
        add("minecraft:end_stone_brick_slab", 30.0f, 9.0f);
        add("minecraft:smooth_sandstone_slab", 30.0f, 6.0f);
        add("minecraft:smooth_quartz_slab", 30.0f, 6.0f);
        add("minecraft:granite_slab", 30.0f, 6.0f);
        add("minecraft:andesite_slab", 30.0f, 6.0f);
        add("minecraft:red_nether_brick_slab", 30.0f, 6.0f);
        add("minecraft:polished_andesite_slab", 30.0f, 6.0f);
        add("minecraft:diorite_slab", 30.0f, 6.0f);
        add("minecraft:brick_wall", 30.0f, 6.0f);
        add("minecraft:prismarine_wall", 30.0f, 6.0f);
        add("minecraft:red_sandstone_wall", 30.0f, 6.0f);
        add("minecraft:mossy_stone_brick_wall", 30.0f, 6.0f);
        add("minecraft:granite_wall", 30.0f, 6.0f);
        add("minecraft:stone_brick_wall", 30.0f, 6.0f);
        add("minecraft:mud_brick_wall", 30.0f, 3.0f);
        add("minecraft:nether_brick_wall", 30.0f, 6.0f);
        add("minecraft:andesite_wall", 30.0f, 6.0f);
        add("minecraft:red_nether_brick_wall", 30.0f, 6.0f);
        add("minecraft:sandstone_wall", 30.0f, 6.0f);
        add("minecraft:end_stone_brick_wall", 30.0f, 9.0f);
        add("minecraft:diorite_wall", 30.0f, 6.0f);
        // Both nylium blocks are 30.0 hardness with 1.0 resistance.
        add("minecraft:warped_nylium", 30.0f, 1.0f);
        add("minecraft:crimson_nylium", 30.0f, 1.0f);

        // 硬陶 (硬度 40, 抗性 4.2)
        add("minecraft:white_terracotta", 40.0f, 4.2f);
        // Dyed and plain terracotta are 40.0 and 4.2.
        add("minecraft:orange_terracotta", 40.0f, 4.2f);
        add("minecraft:magenta_terracotta", 40.0f, 4.2f);
        add("minecraft:light_blue_terracotta", 40.0f, 4.2f);
        add("minecraft:yellow_terracotta", 40.0f, 4.2f);
        add("minecraft:lime_terracotta", 40.0f, 4.2f);
        add("minecraft:pink_terracotta", 40.0f, 4.2f);
        add("minecraft:gray_terracotta", 40.0f, 4.2f);
        add("minecraft:light_gray_terracotta", 40.0f, 4.2f);
        add("minecraft:cyan_terracotta", 40.0f, 4.2f);
        add("minecraft:purple_terracotta", 40.0f, 4.2f);
        add("minecraft:blue_terracotta", 40.0f, 4.2f);
        add("minecraft:brown_terracotta", 40.0f, 4.2f);
        add("minecraft:green_terracotta", 40.0f, 4.2f);
        add("minecraft:red_terracotta", 40.0f, 4.2f);
        add("minecraft:black_terracotta", 40.0f, 4.2f);
        add("minecraft:terracotta", 40.0f, 4.2f);

        // 海晶石 (硬度 40, 抗性 6)
        add("minecraft:prismarine", 40.0f, 6.0f);
        // Prismarine blocks, stairs and slabs are 40.0 and 6.0. The prismarine_wall row earlier
        // reads 30.0.
        add("minecraft:prismarine_bricks", 40.0f, 6.0f);
        add("minecraft:dark_prismarine", 40.0f, 6.0f);
        add("minecraft:prismarine_stairs", 40.0f, 6.0f);
        add("minecraft:prismarine_brick_stairs", 40.0f, 6.0f);
        add("minecraft:dark_prismarine_stairs", 40.0f, 6.0f);
        add("minecraft:prismarine_slab", 40.0f, 6.0f);
        add("minecraft:prismarine_brick_slab", 40.0f, 6.0f);
        add("minecraft:dark_prismarine_slab", 40.0f, 6.0f);

        // 紫珀块、端石及其他 (硬度 40, 抗性 6 或 9)
        add("minecraft:purpur_block", 40.0f, 6.0f);
        // Purpur block, pillar and stairs are 40.0, while the purpur_slab row above reads 30.0.
        add("minecraft:purpur_pillar", 40.0f, 6.0f);
        add("minecraft:purpur_stairs", 40.0f, 6.0f);
        add("minecraft:end_stone_bricks", 40.0f, 9.0f);
        // Tuff and all its slab, stair, wall, polished and brick forms are 40.0 and 6.0.
        add("minecraft:tuff", 40.0f, 6.0f);
        add("minecraft:tuff_slab", 40.0f, 6.0f);
        add("minecraft:tuff_stairs", 40.0f, 6.0f);
        add("minecraft:tuff_wall", 40.0f, 6.0f);
        add("minecraft:polished_tuff", 40.0f, 6.0f);
        add("minecraft:polished_tuff_slab", 40.0f, 6.0f);
        add("minecraft:polished_tuff_stairs", 40.0f, 6.0f);
        add("minecraft:polished_tuff_wall", 40.0f, 6.0f);
        add("minecraft:chiseled_tuff", 40.0f, 6.0f);
        add("minecraft:tuff_bricks", 40.0f, 6.0f);
        add("minecraft:tuff_brick_slab", 40.0f, 6.0f);
        add("minecraft:tuff_brick_stairs", 40.0f, 6.0f);
        add("minecraft:tuff_brick_wall", 40.0f, 6.0f);
        add("minecraft:chiseled_tuff_bricks", 40.0f, 6.0f);

        // Calcite keeps 40.0 but resists only 1.5.
        add("minecraft:calcite", 40.0f, 1.5f);

        // 上釉彩陶 (硬度 40, 抗性 1.4)
        add("minecraft:white_glazed_terracotta", 40.0f, 1.4f);
        // Glazed terracotta resists 1.4, below plain terracotta's 4.2.
        add("minecraft:orange_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:magenta_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:light_blue_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:yellow_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:lime_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:pink_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:gray_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:light_gray_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:cyan_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:purple_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:blue_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:brown_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:green_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:red_glazed_terracotta", 40.0f, 1.4f);
        add("minecraft:black_glazed_terracotta", 40.0f, 1.4f);

        // 混凝土 (硬度 50, 抗性 1.8)
        add("minecraft:white_concrete", 50.0f, 1.8f);
        // Concrete reads 50.0 and 1.8 for each colour.
        add("minecraft:orange_concrete", 50.0f, 1.8f);
        add("minecraft:magenta_concrete", 50.0f, 1.8f);
        add("minecraft:light_blue_concrete", 50.0f, 1.8f);
        add("minecraft:yellow_concrete", 50.0f, 1.8f);
        add("minecraft:lime_concrete", 50.0f, 1.8f);
        add("minecraft:pink_concrete", 50.0f, 1.8f);
        add("minecraft:gray_concrete", 50.0f, 1.8f);
        add("minecraft:light_gray_concrete", 50.0f, 1.8f);
        add("minecraft:cyan_concrete", 50.0f, 1.8f);
        add("minecraft:purple_concrete", 50.0f, 1.8f);
        add("minecraft:blue_concrete", 50.0f, 1.8f);
        add("minecraft:brown_concrete", 50.0f, 1.8f);
        add("minecraft:green_concrete", 50.0f, 1.8f);
        add("minecraft:red_concrete", 50.0f, 1.8f);
        add("minecraft:black_concrete", 50.0f, 1.8f);

        // 混凝土粉末 (硬度 20, 抗性 0.5)
        add("minecraft:white_concrete_powder", 20.0f, 0.5f);
        // Concrete powder reads 20.0 and 0.5, softer than the set concrete above.
        add("minecraft:orange_concrete_powder", 20.0f, 0.5f);
        add("minecraft:magenta_concrete_powder", 20.0f, 0.5f);
        add("minecraft:light_blue_concrete_powder", 20.0f, 0.5f);
        add("minecraft:yellow_concrete_powder", 20.0f, 0.5f);
        add("minecraft:lime_concrete_powder", 20.0f, 0.5f);
        add("minecraft:pink_concrete_powder", 20.0f, 0.5f);
        add("minecraft:gray_concrete_powder", 20.0f, 0.5f);
        add("minecraft:light_gray_concrete_powder", 20.0f, 0.5f);
        add("minecraft:cyan_concrete_powder", 20.0f, 0.5f);
        add("minecraft:purple_concrete_powder", 20.0f, 0.5f);
        add("minecraft:blue_concrete_powder", 20.0f, 0.5f);
        add("minecraft:brown_concrete_powder", 20.0f, 0.5f);
        add("minecraft:green_concrete_powder", 20.0f, 0.5f);
        add("minecraft:red_concrete_powder", 20.0f, 0.5f);
        add("minecraft:black_concrete_powder", 20.0f, 0.5f);

        // 磁石、黑石系列与下界砖 (硬度 50)
        add("minecraft:lodestone", 50.0f, 9.0f);
        // Lodestone resists 9.0. The blackstone entries from here on are 50.0 and 6.0.
        add("minecraft:blackstone", 50.0f, 6.0f);
        add("minecraft:blackstone_stairs", 50.0f, 6.0f);
        add("minecraft:blackstone_wall", 50.0f, 6.0f);
        add("minecraft:blackstone_slab", 50.0f, 6.0f);
        add("minecraft:polished_blackstone", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_bricks", 50.0f, 6.0f);
        add("minecraft:cracked_polished_blackstone_bricks", 50.0f, 6.0f);
        add("minecraft:chiseled_polished_blackstone", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_brick_slab", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_brick_stairs", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_brick_wall", 50.0f, 6.0f);
        add("minecraft:gilded_blackstone", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_stairs", 50.0f, 6.0f);
        add("minecraft:polished_blackstone_slab", 50.0f, 6.0f);
        // The blackstone pressure plate and button keep hardness 50.0 but resist only 0.5.
        add("minecraft:polished_blackstone_pressure_plate", 50.0f, 0.5f);
        add("minecraft:polished_blackstone_button", 50.0f, 0.5f);
        add("minecraft:polished_blackstone_wall", 50.0f, 6.0f);
        // Chiseled and cracked nether bricks and quartz bricks are 50.0 here, while nether_bricks
        // and quartz_block above are 30.0.
        add("minecraft:chiseled_nether_bricks", 50.0f, 6.0f);
        add("minecraft:cracked_nether_bricks", 50.0f, 6.0f);
        add("minecraft:quartz_bricks", 50.0f, 6.0f);

        // ================== 铜制系统 (硬度 70, 抗性 6) ==================
        add("minecraft:copper_block", 70.0f, 6.0f);
        // Copper blocks at every oxidation stage, cut and chiseled, are 70.0 and 6.0.
        add("minecraft:exposed_copper", 70.0f, 6.0f);
        add("minecraft:weathered_copper", 70.0f, 6.0f);
        add("minecraft:oxidized_copper", 70.0f, 6.0f);
        add("minecraft:oxidized_cut_copper", 70.0f, 6.0f);
        add("minecraft:weathered_cut_copper", 70.0f, 6.0f);
        add("minecraft:exposed_cut_copper", 70.0f, 6.0f);
        add("minecraft:cut_copper", 70.0f, 6.0f);
        add("minecraft:oxidized_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:weathered_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:exposed_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:chiseled_copper", 70.0f, 6.0f);
        // Waxed entries repeat the unwaxed values. Each waxed id still needs its own line, because
        // get matches exact ids and never strips a waxed_ prefix.
        add("minecraft:waxed_oxidized_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:waxed_weathered_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:waxed_exposed_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:waxed_chiseled_copper", 70.0f, 6.0f);
        add("minecraft:waxed_copper_block", 70.0f, 6.0f);
        add("minecraft:waxed_weathered_copper", 70.0f, 6.0f);
        add("minecraft:waxed_exposed_copper", 70.0f, 6.0f);
        add("minecraft:waxed_oxidized_copper", 70.0f, 6.0f);
        add("minecraft:waxed_oxidized_cut_copper", 70.0f, 6.0f);
        add("minecraft:waxed_weathered_cut_copper", 70.0f, 6.0f);
        add("minecraft:waxed_exposed_cut_copper", 70.0f, 6.0f);
        add("minecraft:waxed_cut_copper", 70.0f, 6.0f);

        // 铜楼梯、台阶、门、活板门与格栅 (硬度 25, 抗性 6)
        add("minecraft:oxidized_cut_copper_stairs", 25.0f, 6.0f);
        // Copper stairs and slabs are softer than the full blocks, 25.0 against 70.0, with the
        // same 6.0 resistance.
        add("minecraft:weathered_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:exposed_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:oxidized_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:weathered_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:exposed_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:waxed_oxidized_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:waxed_weathered_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:waxed_exposed_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:waxed_cut_copper_stairs", 25.0f, 6.0f);
        add("minecraft:waxed_oxidized_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:waxed_weathered_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:waxed_exposed_cut_copper_slab", 25.0f, 6.0f);
        add("minecraft:waxed_cut_copper_slab", 25.0f, 6.0f);

        // Copper doors in every oxidation and waxed state are 25.0 and 6.0.
        add("minecraft:copper_door", 25.0f, 6.0f);
        add("minecraft:exposed_copper_door", 25.0f, 6.0f);
        add("minecraft:oxidized_copper_door", 25.0f, 6.0f);
        add("minecraft:weathered_copper_door", 25.0f, 6.0f);
        add("minecraft:waxed_copper_door", 25.0f, 6.0f);
        add("minecraft:waxed_exposed_copper_door", 25.0f, 6.0f);
        add("minecraft:waxed_oxidized_copper_door", 25.0f, 6.0f);
        add("minecraft:waxed_weathered_copper_door", 25.0f, 6.0f);

        // Copper trapdoors share the door values, 25.0 and 6.0.
        add("minecraft:copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:exposed_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:oxidized_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:weathered_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:waxed_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:waxed_exposed_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:waxed_oxidized_copper_trapdoor", 25.0f, 6.0f);
        add("minecraft:waxed_weathered_copper_trapdoor", 25.0f, 6.0f);

        // Copper grates are 25.0 and 6.0 as well.
        add("minecraft:copper_grate", 25.0f, 6.0f);
        add("minecraft:exposed_copper_grate", 25.0f, 6.0f);
        add("minecraft:weathered_copper_grate", 25.0f, 6.0f);
        add("minecraft:oxidized_copper_grate", 25.0f, 6.0f);
        add("minecraft:waxed_copper_grate", 25.0f, 6.0f);
        add("minecraft:waxed_exposed_copper_grate", 25.0f, 6.0f);
        add("minecraft:waxed_weathered_copper_grate", 25.0f, 6.0f);
        add("minecraft:waxed_oxidized_copper_grate", 25.0f, 6.0f);

        // 铜灯、铜箱与铜傀儡雕像 (硬度 5)
        add("minecraft:copper_bulb", 5.0f, 3.0f);
        // Copper bulbs drop to hardness 5.0 with resistance 3.0.
        add("minecraft:exposed_copper_bulb", 5.0f, 3.0f);
        add("minecraft:weathered_copper_bulb", 5.0f, 3.0f);
        add("minecraft:oxidized_copper_bulb", 5.0f, 3.0f);
        add("minecraft:waxed_copper_bulb", 5.0f, 3.0f);
        add("minecraft:waxed_exposed_copper_bulb", 5.0f, 3.0f);
        add("minecraft:waxed_weathered_copper_bulb", 5.0f, 3.0f);
        add("minecraft:waxed_oxidized_copper_bulb", 5.0f, 3.0f);

        // Copper chests use the three-argument add, so their requiresTool is null, while
        // minecraft:chest carries false.
        add("minecraft:copper_chest", 5.0f, 3.0f);
        add("minecraft:exposed_copper_chest", 5.0f, 3.0f);
        add("minecraft:weathered_copper_chest", 5.0f, 3.0f);
        add("minecraft:oxidized_copper_chest", 5.0f, 3.0f);
        add("minecraft:waxed_copper_chest", 5.0f, 3.0f);
        add("minecraft:waxed_exposed_copper_chest", 5.0f, 3.0f);
        add("minecraft:waxed_weathered_copper_chest", 5.0f, 3.0f);
        add("minecraft:waxed_oxidized_copper_chest", 5.0f, 3.0f);

        // Copper golem statues are 5.0 hardness but resist 6.0.
        add("minecraft:copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:exposed_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:weathered_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:oxidized_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:waxed_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:waxed_exposed_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:waxed_weathered_copper_golem_statue", 5.0f, 6.0f);
        add("minecraft:waxed_oxidized_copper_golem_statue", 5.0f, 6.0f);

        // ================== 深板岩系 (硬度 60) ==================
        add("minecraft:deepslate", 60.0f, 7.0f);
        // Deepslate and its cobbled, polished, tile and brick forms are 60.0 and 7.0, matching the
        // deepslate ores.
        add("minecraft:cobbled_deepslate", 60.0f, 7.0f);
        add("minecraft:cobbled_deepslate_stairs", 60.0f, 7.0f);
        add("minecraft:cobbled_deepslate_slab", 60.0f, 7.0f);
        add("minecraft:cobbled_deepslate_wall", 60.0f, 7.0f);
        add("minecraft:polished_deepslate", 60.0f, 7.0f);
        add("minecraft:polished_deepslate_stairs", 60.0f, 7.0f);
        add("minecraft:polished_deepslate_slab", 60.0f, 7.0f);
        add("minecraft:polished_deepslate_wall", 60.0f, 7.0f);
        add("minecraft:deepslate_tiles", 60.0f, 7.0f);
        add("minecraft:deepslate_tile_stairs", 60.0f, 7.0f);
        add("minecraft:deepslate_tile_slab", 60.0f, 7.0f);
        add("minecraft:deepslate_tile_wall", 60.0f, 7.0f);
        add("minecraft:deepslate_bricks", 60.0f, 7.0f);
        add("minecraft:deepslate_brick_stairs", 60.0f, 7.0f);
        add("minecraft:deepslate_brick_slab", 60.0f, 7.0f);
        add("minecraft:deepslate_brick_wall", 60.0f, 7.0f);
        add("minecraft:chiseled_deepslate", 60.0f, 7.0f);
        add("minecraft:cracked_deepslate_bricks", 60.0f, 7.0f);
        add("minecraft:cracked_deepslate_tiles", 60.0f, 7.0f);
        add("minecraft:infested_deepslate", 60.0f, 7.0f);
        // Smooth basalt takes the deepslate hardness of 60.0 but keeps basalt's 4.2 resistance.
        add("minecraft:smooth_basalt", 60.0f, 4.2f);

        // 强化深板岩
        add("minecraft:reinforced_deepslate", 65.0f, 1200.0f);

        // 铁与铜制门、栏杆、锁链与活板门
        add("minecraft:iron_door", 25.0f, 5.0f);
        // Bars and chains are 25.0 and 6.0. The iron door and trapdoor around them resist 5.0.
        add("minecraft:iron_bars", 25.0f, 6.0f);
        add("minecraft:copper_bars", 25.0f, 6.0f);
        add("minecraft:iron_chain", 25.0f, 6.0f);
        add("minecraft:copper_chain", 25.0f, 6.0f);
        add("minecraft:iron_trapdoor", 25.0f, 5.0f);

        // 铁砧 (硬度 15, 抗性 1200)
        add("minecraft:anvil", 15.0f, 1200.0f, false);
        // Anvils at every damage stage read hardness 15.0, resistance 1200.0 and requiresTool
        // false.
        add("minecraft:chipped_anvil", 15.0f, 1200.0f, false);
        add("minecraft:damaged_anvil", 15.0f, 1200.0f, false);

        // ================== 杂项与功能方块 ==================
        // 农作物与植物 (硬度 2.0)
        add("minecraft:wheat", 2.0f, 0.0f);
        // Crops and these plants are 2.0 and 0.0, like the decorative plants at the top of the
        // table.
        add("minecraft:cactus", 2.0f, 0.0f);
        add("minecraft:sugar_cane", 2.0f, 0.0f);
        // 荧石与南瓜灯类
        add("minecraft:glowstone", 2.0f, 0.3f);
        // Carved pumpkin and jack o'lantern resist 1.0, more than glowstone's 0.3.
        add("minecraft:carved_pumpkin", 2.0f, 1.0f);
        add("minecraft:jack_o_lantern", 2.0f, 1.0f);
        // 蘑菇方块、南瓜、西瓜及其他自然方块 (硬度 2.0)
        add("minecraft:brown_mushroom_block", 2.0f, 0.2f);
        // The mushroom blocks and the mushroom stem are 2.0 and 0.2.
        add("minecraft:red_mushroom_block", 2.0f, 0.2f);
        add("minecraft:mushroom_stem", 2.0f, 0.2f);
        add("minecraft:pumpkin", 2.0f, 1.0f);
        add("minecraft:melon", 2.0f, 1.0f);
        // Attached and unattached stems are separate ids, each stored at 2.0 and 0.0.
        add("minecraft:attached_pumpkin_stem", 2.0f, 0.0f);
        add("minecraft:attached_melon_stem", 2.0f, 0.0f);
        add("minecraft:pumpkin_stem", 2.0f, 0.0f);
        add("minecraft:melon_stem", 2.0f, 0.0f);
        add("minecraft:vine", 2.0f, 0.2f);
        add("minecraft:nether_wart", 2.0f, 0.0f);
        add("minecraft:nether_wart_block", 2.0f, 1.0f);
        // Dragon egg pairs the plant hardness of 2.0 with resistance 9.0.
        add("minecraft:dragon_egg", 2.0f, 9.0f);
        add("minecraft:cocoa", 2.0f, 0.0f);
        add("minecraft:carrots", 2.0f, 0.0f);
        add("minecraft:potatoes", 2.0f, 0.0f);
        add("minecraft:hay_block", 2.0f, 0.5f);
        add("minecraft:beetroots", 2.0f, 0.0f);
        add("minecraft:kelp", 2.0f, 0.0f);
        add("minecraft:kelp_plant", 2.0f, 0.0f);
        add("minecraft:sea_pickle", 2.0f, 0.0f);
        add("minecraft:dried_kelp_block", 2.0f, 0.5f);
        add("minecraft:turtle_egg", 2.0f, 0.2f);
        add("minecraft:sniffer_egg", 2.0f, 0.2f);
        add("minecraft:sweet_berry_bush", 2.0f, 0.0f);
        // Honey block resists 0.0, while honeycomb block resists 0.6.
        add("minecraft:honey_block", 2.0f, 0.0f);
        add("minecraft:honeycomb_block", 2.0f, 0.6f);

        // 基础机械与红石装置
        add("minecraft:lever", 25.0f, 0.5f);
        // The lever, stone pressure plate and redstone lamp use hardness 25.0, far above the 5.0
        // of the redstone parts that follow.
        add("minecraft:stone_pressure_plate", 25.0f, 0.5f);
        add("minecraft:redstone_lamp", 25.0f, 0.3f);

        // From here most machines use hardness 5.0, with resistance set per block.
        add("minecraft:dispenser", 5.0f, 3.5f);
        add("minecraft:note_block", 5.0f, 1.0f);
        add("minecraft:powered_rail", 5.0f, 0.7f);
        add("minecraft:detector_rail", 5.0f, 0.7f);
        add("minecraft:sticky_piston", 5.0f, 1.5f);
        add("minecraft:piston", 5.0f, 1.5f);
        add("minecraft:piston_head", 5.0f, 1.5f);
        // Crafting table and furnace carry requiresTool false. The dispenser, rails and pistons
        // around them leave it null.
        add("minecraft:crafting_table", 5.0f, 2.5f, false);
        add("minecraft:furnace", 5.0f, 3.5f, false);
        add("minecraft:rail", 5.0f, 0.7f);

        // 功能方块与红石元件
        add("minecraft:jukebox", 5.0f, 2.0f);
        add("minecraft:repeater", 5.0f, 0.5f);
        // Enchanting table reads 5.0 hardness, 1200.0 resistance and requiresTool false.
        add("minecraft:enchanting_table", 5.0f, 1200.0f, false);
        add("minecraft:brewing_stand", 5.0f, 1.5f, false);
        add("minecraft:cauldron", 5.0f, 2.0f, false);
        // Each filled cauldron state is its own id and repeats the cauldron's 5.0, 2.0 and false.
        add("minecraft:water_cauldron", 5.0f, 2.0f, false);
        add("minecraft:lava_cauldron", 5.0f, 2.0f, false);
        add("minecraft:powder_snow_cauldron", 5.0f, 2.0f, false);
        add("minecraft:light_weighted_pressure_plate", 5.0f, 0.5f);
        add("minecraft:heavy_weighted_pressure_plate", 5.0f, 0.5f);
        add("minecraft:comparator", 5.0f, 0.5f);
        add("minecraft:daylight_detector", 5.0f, 0.5f);
        // Hopper, dropper and observer leave requiresTool null, unlike the furnace, smoker and
        // blast furnace.
        add("minecraft:hopper", 5.0f, 2.0f);
        add("minecraft:activator_rail", 5.0f, 0.7f);
        add("minecraft:dropper", 5.0f, 3.5f);
        add("minecraft:observer", 5.0f, 3.5f);
        // 村民职业工作方块
        add("minecraft:composter", 5.0f, 2.0f);
        add("minecraft:target", 5.0f, 1.5f);
        add("minecraft:bee_nest", 5.0f, 1.0f);
        add("minecraft:beehive", 5.0f, 1.0f);
        add("minecraft:loom", 5.0f, 2.5f, false);
        add("minecraft:barrel", 5.0f, 2.5f, false);
        add("minecraft:smoker", 5.0f, 3.5f, false);
        add("minecraft:blast_furnace", 5.0f, 3.5f, false);
        add("minecraft:cartography_table", 5.0f, 2.5f, false);
        add("minecraft:fletching_table", 5.0f, 2.5f, false);
        add("minecraft:grindstone", 5.0f, 2.5f, false);
        // Lectern uses the three-argument add, so among the blocks from loom to bell it alone
        // reads requiresTool null.
        add("minecraft:lectern", 5.0f, 2.5f);
        add("minecraft:smithing_table", 5.0f, 2.5f, false);
        add("minecraft:stonecutter", 5.0f, 3.5f, false);
        // Bell reads 5.0, 5.0 and false.
        add("minecraft:bell", 5.0f, 5.0f, false);

        // Lanterns, the copper lantern included, are 3.5 and 3.5.
        add("minecraft:lantern", 3.5f, 3.5f);
        add("minecraft:soul_lantern", 3.5f, 3.5f);
        add("minecraft:copper_lantern", 3.5f, 3.5f);
        // Campfires are 2.0 and 2.0.
        add("minecraft:campfire", 2.0f, 2.0f);
        add("minecraft:soul_campfire", 2.0f, 2.0f);

        // 头颅类及墙壁头颅
        add("minecraft:skeleton_skull", 5.0f, 1.0f);
        // Floor and wall variants of every head are separate ids, all stored at 5.0 and 1.0.
        add("minecraft:skeleton_wall_skull", 5.0f, 1.0f);
        add("minecraft:wither_skeleton_skull", 5.0f, 1.0f);
        add("minecraft:wither_skeleton_wall_skull", 5.0f, 1.0f);
        add("minecraft:zombie_head", 5.0f, 1.0f);
        add("minecraft:zombie_wall_head", 5.0f, 1.0f);
        add("minecraft:player_head", 5.0f, 1.0f);
        add("minecraft:player_wall_head", 5.0f, 1.0f);
        add("minecraft:creeper_head", 5.0f, 1.0f);
        add("minecraft:creeper_wall_head", 5.0f, 1.0f);
        add("minecraft:dragon_head", 5.0f, 1.0f);
        add("minecraft:dragon_wall_head", 5.0f, 1.0f);
        add("minecraft:piglin_head", 5.0f, 1.0f);
        add("minecraft:piglin_wall_head", 5.0f, 1.0f);

        // 海绵、蜘蛛网、TNT 与黏液块
        add("minecraft:sponge", 2.0f, 0.6f);
        // Sponge and wet sponge are 2.0 and 0.6.
        add("minecraft:wet_sponge", 2.0f, 0.6f);
        // Cobweb resists 4.0, far above the other blocks in this small group.
        add("minecraft:cobweb", 2.0f, 4.0f);
        // TNT resists 0.0.
        add("minecraft:tnt", 2.0f, 0.0f);
        add("minecraft:slime_block", 2.0f, 0.1f);
        // 雪与冰
        add("minecraft:snow", 0.1f, 0.1f);
        // The snow layer at 0.1 and ice at 0.5 are among the smallest positive hardness values in
        // the table.
        add("minecraft:ice", 0.5f, 0.5f);

        // Snow block is 0.2 and 0.2. Magma block and blue ice raise hardness to 2.5.
        add("minecraft:snow_block", 0.2f, 0.2f);
        add("minecraft:packed_ice", 0.5f, 0.5f);
        add("minecraft:frosted_ice", 0.5f, 0.5f);
        add("minecraft:magma_block", 2.5f, 0.5f);
        add("minecraft:blue_ice", 2.5f, 2.8f);

        // Shulker boxes of every colour, and the undyed one, read 2.0 and 0.0 with a null flag.
        add("minecraft:shulker_box", 2.0f, 0.0f);
        add("minecraft:white_shulker_box", 2.0f, 0.0f);
        add("minecraft:orange_shulker_box", 2.0f, 0.0f);
        add("minecraft:magenta_shulker_box", 2.0f, 0.0f);
        add("minecraft:light_blue_shulker_box", 2.0f, 0.0f);
        add("minecraft:yellow_shulker_box", 2.0f, 0.0f);
        add("minecraft:lime_shulker_box", 2.0f, 0.0f);
        add("minecraft:pink_shulker_box", 2.0f, 0.0f);
        add("minecraft:gray_shulker_box", 2.0f, 0.0f);
        add("minecraft:light_gray_shulker_box", 2.0f, 0.0f);
        add("minecraft:cyan_shulker_box", 2.0f, 0.0f);
        add("minecraft:purple_shulker_box", 2.0f, 0.0f);
        add("minecraft:blue_shulker_box", 2.0f, 0.0f);
        add("minecraft:brown_shulker_box", 2.0f, 0.0f);
        add("minecraft:green_shulker_box", 2.0f, 0.0f);
        add("minecraft:red_shulker_box", 2.0f, 0.0f);
        add("minecraft:black_shulker_box", 2.0f, 0.0f);

        // 珊瑚及珊瑚方块 (硬度 1.5, 抗性 0.1)
        add("minecraft:dead_tube_coral_block", 1.5f, 0.1f);
        // Living and dead coral blocks, plants, fans and wall fans are all 1.5 and 0.1.
        add("minecraft:dead_brain_coral_block", 1.5f, 0.1f);
        add("minecraft:dead_bubble_coral_block", 1.5f, 0.1f);
        add("minecraft:dead_fire_coral_block", 1.5f, 0.1f);
        add("minecraft:dead_horn_coral_block", 1.5f, 0.1f);
        add("minecraft:tube_coral_block", 1.5f, 0.1f);
        add("minecraft:brain_coral_block", 1.5f, 0.1f);
        add("minecraft:bubble_coral_block", 1.5f, 0.1f);
        add("minecraft:fire_coral_block", 1.5f, 0.1f);
        add("minecraft:horn_coral_block", 1.5f, 0.1f);
        add("minecraft:dead_tube_coral", 1.5f, 0.1f);
        add("minecraft:dead_brain_coral", 1.5f, 0.1f);
        add("minecraft:dead_bubble_coral", 1.5f, 0.1f);
        add("minecraft:dead_fire_coral", 1.5f, 0.1f);
        add("minecraft:dead_horn_coral", 1.5f, 0.1f);
        add("minecraft:tube_coral", 1.5f, 0.1f);
        add("minecraft:brain_coral", 1.5f, 0.1f);
        add("minecraft:bubble_coral", 1.5f, 0.1f);
        add("minecraft:fire_coral", 1.5f, 0.1f);
        add("minecraft:horn_coral", 1.5f, 0.1f);
        add("minecraft:dead_tube_coral_fan", 1.5f, 0.1f);
        add("minecraft:dead_brain_coral_fan", 1.5f, 0.1f);
        add("minecraft:dead_bubble_coral_fan", 1.5f, 0.1f);
        add("minecraft:dead_fire_coral_fan", 1.5f, 0.1f);
        add("minecraft:dead_horn_coral_fan", 1.5f, 0.1f);
        // Wall fans are ids of their own, separate from the standing fans, and get finds each only
        // through its own line.
        add("minecraft:dead_tube_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:dead_brain_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:dead_bubble_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:dead_fire_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:dead_horn_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:tube_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:brain_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:bubble_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:fire_coral_wall_fan", 1.5f, 0.1f);
        add("minecraft:horn_coral_wall_fan", 1.5f, 0.1f);

        // 潮涌核心、竹子与脚手架
        add("minecraft:conduit", 1.5f, 3.0f);
        add("minecraft:bamboo_sapling", 1.5f, 0.1f);
        add("minecraft:bamboo", 1.5f, 0.1f);
        add("minecraft:scaffolding", 1.5f, 0.1f);

        // 紫水晶方块、晶簇与花苞 (硬度 20, 抗性 1.5)
        add("minecraft:amethyst_block", 20.0f, 1.5f);
        // The amethyst block, budding amethyst, the cluster and the buds are 20.0 and 1.5.
        add("minecraft:budding_amethyst", 20.0f, 1.5f);
        add("minecraft:amethyst_cluster", 20.0f, 1.5f);
        add("minecraft:large_amethyst_bud", 20.0f, 1.5f);
        add("minecraft:medium_amethyst_bud", 20.0f, 1.5f);
        add("minecraft:small_amethyst_bud", 20.0f, 1.5f);

        // 刷怪笼 (硬度 40, 抗性 5)
        add("minecraft:spawner", 40.0f, 5.0f);

        // ========== 不可破坏方块、流体与特殊方块 ==========
        add("minecraft:bedrock", -1.0f, 3600000.0f);
        // Water and lava are stored like any block, so get for minecraft:water returns
        // BlockProperty(100.0, 100.0, null).
        add("minecraft:water", 100.0f, 100.0f);
        add("minecraft:lava", 100.0f, 100.0f);
        // Moving piston stores -1.0 for both values. The add methods do no range check, so
        // negative numbers reach callers of get unchanged.
        add("minecraft:moving_piston", -1.0f, -1.0f);

        // 黑曜石、哭泣黑曜石与重生锚 (抗性 1200)
        add("minecraft:obsidian", 70.0f, 1200.0f);
        // Obsidian and crying obsidian are 70.0 and 1200.0. The respawn anchor shares the 1200.0
        // resistance at hardness 50.0.
        add("minecraft:crying_obsidian", 70.0f, 1200.0f);
        add("minecraft:respawn_anchor", 50.0f, 1200.0f);

        // Nether portal is -1.0 and -1.0, like moving piston. The end portal and its frame pair
        // -1.0 hardness with 3600000.0 resistance.
        add("minecraft:nether_portal", -1.0f, -1.0f);
        add("minecraft:end_portal", -1.0f, 3600000.0f);
        add("minecraft:end_portal_frame", -1.0f, 3600000.0f);
        // Ender chest reads 22.5 and 600.0 with requiresTool false.
        add("minecraft:ender_chest", 22.5f, 600.0f, false);
        // Beacon reads 3.0 and 3.0 with requiresTool false.
        add("minecraft:beacon", 3.0f, 3.0f, false);
        // A float cannot hold 3600000.8 exactly. Between 2^21 and 2^22, floats are 0.25 apart, so
        // the stored resistance is 3600000.75, still above the 3600000.0 stored for bedrock.
        add("minecraft:barrier", -1.0f, 3600000.8f);
        add("minecraft:light", -1.0f, 3600000.8f);
        add("minecraft:end_gateway", -1.0f, 3600000.0f);
        add("minecraft:repeating_command_block", -1.0f, 3600000.0f);
        add("minecraft:chain_command_block", -1.0f, 3600000.0f);
        add("minecraft:command_block", -1.0f, 3600000.0f);
        // Structure void stores 0.0 for both values.
        add("minecraft:structure_void", 0.0f, 0.0f);
        // The structure, jigsaw and test blocks share -1.0 and 3600000.0 with the command blocks.
        add("minecraft:structure_block", -1.0f, 3600000.0f);
        add("minecraft:jigsaw", -1.0f, 3600000.0f);
        add("minecraft:test_block", -1.0f, 3600000.0f);
        add("minecraft:test_instance_block", -1.0f, 3600000.0f);

        // ================== 模组特有方块 ==================
        // 模组工作台 (硬度 5)
        add("underworld:flint_crafting_table", 5.0f, 2.0f, false);
        // Mod crafting tables all have hardness 5.0 and requiresTool false. Resistance never falls
        // along the list: it runs from 2.0 for flint to 15.0 for adamantium, with silver and gold
        // level at 4.0.
        add("underworld:copper_crafting_table", 5.0f, 3.0f, false);
        add("underworld:silver_crafting_table", 5.0f, 4.0f, false);
        add("underworld:gold_crafting_table", 5.0f, 4.0f, false);
        add("underworld:iron_crafting_table", 5.0f, 5.0f, false);
        add("underworld:ancient_metal_crafting_table", 5.0f, 6.0f, false);
        add("underworld:mithril_crafting_table", 5.0f, 12.0f, false);
        add("underworld:adamantium_crafting_table", 5.0f, 15.0f, false);

        // 模组熔炉 (硬度 5)
        add("underworld:clay_furnace", 5.0f, 1.5f, false);
        // Mod furnaces use hardness 5.0 and the false flag. Clay and large clay resist 1.5,
        // cobblestone 3.5 like the vanilla furnace, and netherrack 2.0.
        add("underworld:large_clay_furnace", 5.0f, 1.5f, false);
        add("underworld:cobblestone_furnace", 5.0f, 3.5f, false);
        // The obsidian furnace resists 1200.0, matching obsidian itself.
        add("underworld:obsidian_furnace", 5.0f, 1200.0f, false);
        add("underworld:netherrack_furnace", 5.0f, 2.0f, false);

        // 模组矿石 (硬度 70)
        add("underworld:silver_ore", 70.0f, 6.0f);
        // Mod ores use hardness 70.0, and resistance climbs from 6.0 for silver to 8.0 for mithril
        // and 10.0 for adamantium.
        add("underworld:mithril_ore", 70.0f, 8.0f);
        add("underworld:adamantium_ore", 70.0f, 10.0f);

        // 模组粗矿块 (硬度 50, 抗性 5)
        add("underworld:raw_silver_block", 50.0f, 5.0f);
        // Raw mod ore blocks copy the vanilla raw blocks' 50.0 and 5.0.
        add("underworld:raw_mithril_block", 50.0f, 5.0f);
        add("underworld:raw_adamantium_block", 50.0f, 5.0f);

        // 模组金属块
        add("underworld:silver_block", 70.0f, 15.0f);
        // The silver and ancient metal blocks match the vanilla metal blocks at 70.0 and 15.0.
        // Mithril jumps to 1200.0, and adamantium also raises hardness to 80.0.
        add("underworld:ancient_metal_block", 70.0f, 15.0f);
        add("underworld:mithril_block", 70.0f, 1200.0f);
        add("underworld:adamantium_block", 80.0f, 1200.0f);

        // 模组铁砧
        add("underworld:copper_anvil", 15.0f, 12.0f, false);
        // The copper, silver and gold anvils are 15.0 and 12.0 with false.
        add("underworld:silver_anvil", 15.0f, 12.0f, false);
        add("underworld:gold_anvil", 15.0f, 12.0f, false);

        // The three higher-tier anvils raise hardness to 20.0 and resistance to 1200.0, the
        // vanilla anvil's resistance.
        add("underworld:ancient_metal_anvil", 20.0f, 1200.0f, false);
        add("underworld:mithril_anvil", 20.0f, 1200.0f, false);
        add("underworld:adamantium_anvil", 20.0f, 1200.0f, false);
    }

    /**
     * Shorthand for entries without a tool rule. It forwards to the four-argument form with a null
     * flag, so requiresTool can be null as well as true or false. For example,
     * add("minecraft:sand", 6.0f, 0.5f) stores BlockProperty(6.0, 0.5, null) under minecraft:sand.
     */
    private static void add(String id, float hardness, float resistance) {
        // The bare null literal binds to the Boolean parameter without ambiguity, because only one
        // four-argument overload exists. A second four-argument overload taking another reference
        // type in that slot would force a cast here.
        add(id, hardness, resistance, null);
    }

    /**
     * Parses the id and stores a new record under it. The boxed Boolean lets the flag stay unset.
     * A caller that unboxes it, as in if (p.requiresTool()), throws NullPointerException for every
     * entry added without a flag.
     */
    private static void add(String id, float hardness, float resistance, Boolean requiresTool) {
        // Each id is parsed once, during class initialization, so get never parses strings. If
        // parse throws on a malformed id, the exception escapes the static initializer as
        // ExceptionInInitializerError, and the class cannot be used after that. HashMap.put
        // replaces the value for an equal key, so an id added twice keeps only its last values.
        DATA.put(Identifier.parse(id), new BlockProperty(hardness, resistance, requiresTool));
    }

    /**
     * Returns the record stored for the exact Identifier, or null when that id was never added.
     * For example, minecraft:air has no entry and returns null, while minecraft:chest returns
     * BlockProperty(15.0, 3.0, false). Callers must handle the null result before reading any
     * component.
     */
    public static BlockProperty get(Identifier id) {
        // Hands back the shared record itself. Record components are final and the Boolean is
        // immutable, so a caller cannot change the table through the returned value.
        return DATA.get(id);
    }

    /**
     * Immutable value holding three items per block: hardness and resistance as the float literals
     * given to add, and requiresTool as true, false or null. The generated equals compares all
     * three components, so every bed colour yields equal BlockProperty(3.0, 0.2, null) records.
     */
    public record BlockProperty(float hardness, float resistance, Boolean requiresTool) {
    }
}
