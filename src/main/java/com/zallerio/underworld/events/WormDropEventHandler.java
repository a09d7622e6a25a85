/*
 * Adds one raw worm to the drops, on the server, when a player breaks dirt, a grass block or
 * farmland and a random roll passes. The drops already in the list are not changed; the worm
 * appears at the block's centre alongside them.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.registry.ModItems;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * 蚯蚓掉落：a player digging soil sometimes turns up a raw worm (bait, food, clay furnace input).
 */
public class WormDropEventHandler {

    private static final float WORM_DROP_CHANCE = 0.05f;

    private static final Set<Block> SOIL_BLOCKS = Set.of(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.FARMLAND);

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getBreaker() instanceof Player)) return;
        if (!SOIL_BLOCKS.contains(event.getState().getBlock())) return;
        // nextFloat returns a value in [0, 1), and only values below 0.05 go on, so about 1 break
        // in 20 gives a worm.
        if (level.getRandom().nextFloat() >= WORM_DROP_CHANCE) return;

        BlockPos pos = event.getPos();
        event.getDrops().add(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new ItemStack(ModItems.WORM_RAW.get())));
    }
}
