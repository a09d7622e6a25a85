/*
 * Tests that vanilla crafting tables and furnace-type blocks are swapped for the mod's blocks
 * along four routes. These are placing from the hand, a chunk load event, breaking a vanilla
 * block, and holding the item in the inventory. Each part uses its own position, with z values 16
 * apart so each sits in its own chunk.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.zallerio.underworld.crafting.TimedCraftingTest.count;
import static org.junit.jupiter.api.Assertions.*;

class VanillaReplacementTest extends GameTest {
    @Test
    void vanillaTablesAndFurnacesBecomeTheModsWhenPlacedLoadedDroppedOrCarried() {
        ServerPlayer player = joinPlayer();
        ServerLevel level = overworld();
        BlockPos ground = new BlockPos(19000, 64, 19160);
        level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CRAFTING_TABLE, 2));
        // Placing on the stone's top face puts the block at ground.above(), where it becomes the
        // flint table; one of the two items is used.
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false));
        assertTrue(level.getBlockState(ground.above()).is(ModBlocks.FLINT_CRAFTING_TABLE.get()));
        assertEquals(1, player.getMainHandItem().getCount());

        BlockPos furnace = new BlockPos(19000, 70, 19176);
        // 200 blocks up keeps x and z, so the crafter sits in the furnace's chunk and is covered
        // by the same load event.
        BlockPos crafter = furnace.above(200);
        level.setBlock(furnace, Blocks.BLAST_FURNACE.defaultBlockState(), 3);
        level.setBlock(crafter, Blocks.CRAFTER.defaultBlockState(), 3);
        // Posting the load event by hand triggers the swap for blocks already placed in that
        // chunk.
        NeoForge.EVENT_BUS.post(new ChunkEvent.Load(level.getChunkAt(furnace), level, false));
        assertTrue(level.getBlockState(furnace).is(ModBlocks.COBBLESTONE_FURNACE.get()));
        assertTrue(level.getBlockState(crafter).is(ModBlocks.FLINT_CRAFTING_TABLE.get()));

        BlockPos table = new BlockPos(19000, 64, 19192);
        level.setBlock(table, Blocks.CRAFTING_TABLE.defaultBlockState(), 3);
        player.gameMode.destroyBlock(table);
        // Searches one block around the broken table; exactly one item, the flint table, is
        // dropped.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(table).inflate(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getItem().is(ModBlocks.FLINT_CRAFTING_TABLE.get().asItem()));

        player.getInventory().add(new ItemStack(Items.SMOKER, 3));
        // Within 200 ticks the smokers are turned into cobblestone furnaces, keeping the count of
        // 3.
        tick(200);
        assertEquals(0, count(player, Items.SMOKER));
        assertEquals(3, count(player, ModBlocks.COBBLESTONE_FURNACE.get().asItem()));
    }
}
