/*
 * Rewrites block drops on the server when the tool is one of the mod's shears and the block is
 * leaves or in a fixed set. The drops are left alone if the block has no item form or its own item
 * already dropped. Otherwise every drop is replaced by a single item of the block at the block's
 * centre.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.item.ModShearsItem;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * 剪刀收获：the mod's shears harvest what vanilla shears harvest (leaves, cobwebs, grass, ferns,
 * dead bushes, vines, glow lichen): the block drops itself instead of its usual drops.
 */
public class ShearsHarvestEventHandler {

    /**
     * Leaves are matched by class further down, so they are not listed in this set.
     */
    private static final Set<Block> SHEARABLE_BLOCKS = Set.of(
            Blocks.COBWEB, Blocks.SHORT_GRASS, Blocks.SHORT_DRY_GRASS, Blocks.FERN,
            Blocks.DEAD_BUSH, Blocks.VINE, Blocks.GLOW_LICHEN);

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getTool().getItem() instanceof ModShearsItem)) return;

        BlockState state = event.getState();
        if (!(state.getBlock() instanceof LeavesBlock) && !SHEARABLE_BLOCKS.contains(state.getBlock())) return;

        Item blockItem = state.getBlock().asItem();
        // A block whose item form is air cannot drop itself, so its usual drops stay.
        if (blockItem == Items.AIR) return;
        // Already harvested, e.g. with silk touch.
        for (ItemEntity drop : event.getDrops()) {
            if (drop.getItem().is(blockItem)) return;
        }

        BlockPos pos = event.getPos();
        // Clearing first throws away the usual drops, so the result is exactly one block item.
        event.getDrops().clear();
        event.getDrops().add(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new ItemStack(blockItem)));
    }
}
