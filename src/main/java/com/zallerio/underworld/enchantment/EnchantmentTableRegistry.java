/*
 * Maps enchanting-table blocks to an EnchantmentTableType. getType answers NONE for null or
 * unknown blocks, and isValidTable simply checks for that. init resolves the emerald table holder,
 * so it must run only after the mod's blocks are registered.
 */
package com.zallerio.underworld.enchantment;

import com.zallerio.underworld.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * 记录各附魔台方块及其类型
 */
public class EnchantmentTableRegistry {

    private static final Map<Block, EnchantmentTableType> TABLES = new HashMap<>();

    public static void register(Block block, EnchantmentTableType type) {
        // Null blocks or types are ignored, so the map never stores null keys or values.
        if (block == null || type == null) return;
        TABLES.put(block, type);
    }

    public static EnchantmentTableType getType(Block block) {
        if (block == null) return EnchantmentTableType.NONE;
        return TABLES.getOrDefault(block, EnchantmentTableType.NONE);
    }

    public static boolean isValidTable(Block block) {
        return getType(block) != EnchantmentTableType.NONE;
    }

    /**
     * 初始化注册原版钻石附魔台以及新加入的自定义附魔台
     */
    public static void init() {
        register(Blocks.ENCHANTING_TABLE, EnchantmentTableType.DIAMOND);
        register(ModBlocks.EMERALD_ENCHANTING_TABLE.get(), EnchantmentTableType.EMERALD);
    }
}
