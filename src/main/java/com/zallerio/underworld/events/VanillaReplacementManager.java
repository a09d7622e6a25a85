/*
 * Holds two lookup tables filled once in the static initializer: vanilla items to replacement
 * items, and vanilla blocks to replacement blocks. Queries report whether a stack or state is in a
 * table and map it to its replacement, falling back to the input when it is not mapped. Inventory
 * replacement walks each slot with these queries and sends a single menu sync when anything
 * changed.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 原版物品/方块替换系统。
 * 禁用指定原版方块的使用，自动替换为自定义方块。
 * 
 * <p>使用方法：在 {@link #ITEM_REPLACEMENTS} 和 {@link #BLOCK_REPLACEMENTS} 中添加映射关系。</p>
 */
public class VanillaReplacementManager {

    /** 原版物品 -> 自定义物品的替换映射 */
    private static final Map<Item, Supplier<Item>> ITEM_REPLACEMENTS = new HashMap<>();

    /** 原版方块 -> 自定义方块的替换映射（用于世界转化） */
    private static final Map<Block, Supplier<Block>> BLOCK_REPLACEMENTS = new HashMap<>();

    static {
        // 例：禁止原版工作台，替换为打火石工作台
        register(net.minecraft.world.item.Items.CRAFTING_TABLE, () -> ModBlocks.FLINT_CRAFTING_TABLE.get().asItem());
        // Each vanilla entry is registered twice, as item and as block, and the overload is picked
        // by argument type; the crafter, smoker and blast furnace share their targets with the
        // crafting table and furnace.
        register(net.minecraft.world.level.block.Blocks.CRAFTING_TABLE, ModBlocks.FLINT_CRAFTING_TABLE::get);
        register(net.minecraft.world.item.Items.CRAFTER, () -> ModBlocks.FLINT_CRAFTING_TABLE.get().asItem());
        register(net.minecraft.world.level.block.Blocks.CRAFTER, ModBlocks.FLINT_CRAFTING_TABLE::get);
        register(net.minecraft.world.item.Items.FURNACE, () -> ModBlocks.COBBLESTONE_FURNACE.get().asItem());
        register(net.minecraft.world.level.block.Blocks.FURNACE, ModBlocks.COBBLESTONE_FURNACE::get);
        register(net.minecraft.world.item.Items.SMOKER, () -> ModBlocks.COBBLESTONE_FURNACE.get().asItem());
        register(net.minecraft.world.level.block.Blocks.SMOKER, ModBlocks.COBBLESTONE_FURNACE::get);
        register(net.minecraft.world.item.Items.BLAST_FURNACE, () -> ModBlocks.COBBLESTONE_FURNACE.get().asItem());
        register(net.minecraft.world.level.block.Blocks.BLAST_FURNACE, ModBlocks.COBBLESTONE_FURNACE::get);
    }

    private static void register(Item vanillaItem, Supplier<Item> modItemSupplier) {
        // Targets are held as suppliers and resolved on every lookup, not when the table is
        // filled.
        ITEM_REPLACEMENTS.put(vanillaItem, modItemSupplier);
    }

    private static void register(Block vanillaBlock, Supplier<Block> modBlockSupplier) {
        BLOCK_REPLACEMENTS.put(vanillaBlock, modBlockSupplier);
    }

    // ==================== 查询方法 ====================

    /** 检查原版物品是否被禁止使用 */
    public static boolean isVanillaForbiddenItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        return ITEM_REPLACEMENTS.containsKey(stack.getItem());
    }

    /** 检查原版方块是否被替换 */
    public static boolean isVanillaForbiddenBlock(BlockState state) {
        // Only the block type is compared, so every state of a mapped block matches regardless of
        // its properties.
        return BLOCK_REPLACEMENTS.containsKey(state.getBlock());
    }

    /** 获取方块替换 */
    public static Block getReplacementBlock(Block block) {
        Supplier<Block> supplier = BLOCK_REPLACEMENTS.get(block);
        // An unmapped block comes back unchanged rather than as null.
        return supplier != null ? supplier.get() : block;
    }

    /** 替换物品 ItemStack */
    public static ItemStack replace(ItemStack stack) {
        if (stack.isEmpty()) return stack;
        Supplier<Item> supplier = ITEM_REPLACEMENTS.get(stack.getItem());
        if (supplier != null) {
            // Only the item and count carry over to the new stack; any other data on the original
            // stack is dropped. Example: 3 furnaces become 3 cobblestone furnaces.
            ItemStack result = new ItemStack(supplier.get());
            result.setCount(stack.getCount());
            return result;
        }
        // Empty and unmapped stacks are returned as the same instance, not copied.
        return stack;
    }

    // ==================== 玩家背包替换 ====================

    /** 替换玩家背包中所有被禁止的原版物品 */
    public static void replacePlayerInventory(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        boolean changed = false;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (isVanillaForbiddenItem(stack)) {
                inventory.setItem(i, replace(stack));
                changed = true;
            }
        }
        if (changed) {
            // The sync is sent once after the scan rather than once per slot.
            player.inventoryMenu.broadcastChanges();
        }
    }
}
