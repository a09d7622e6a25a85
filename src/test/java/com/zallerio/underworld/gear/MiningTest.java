/*
 * Checks block breaking through the server game mode: which tools may break which blocks, and what
 * food exhaustion a break costs. The mine helper puts the tool in the main hand and returns
 * destroyBlock's result. A false result means the block was refused, and the first check shows the
 * block then stays in place.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MiningTest extends GameTest {
    private static boolean mine(ServerPlayer player, BlockPos pos, ItemStack tool) {
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        return player.gameMode.destroyBlock(pos);
    }

    @Test
    void toolTierGatesMiningAndHardBlocksTire() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(30000, 64, 0);
        overworld().setBlockAndUpdate(pos, ModBlocks.IRON_STRONGBOX.get().defaultBlockState());
        // An iron pickaxe is refused on the iron strongbox. The copper strongbox refuses a copper
        // pickaxe but breaks with iron.
        assertFalse(mine(player, pos, new ItemStack(Items.IRON_PICKAXE)), "iron strongbox needs ancient metal");
        assertFalse(overworld().getBlockState(pos).isAir());
        overworld().setBlockAndUpdate(pos, ModBlocks.COPPER_STRONGBOX.get().defaultBlockState());
        assertFalse(mine(player, pos, new ItemStack(Items.COPPER_PICKAXE)), "copper strongbox needs iron");
        assertTrue(mine(player, pos, new ItemStack(Items.IRON_PICKAXE)));

        // A pickaxe cannot fell a log, but the mod's iron hatchet can.
        overworld().setBlockAndUpdate(pos, Blocks.OAK_LOG.defaultBlockState());
        assertFalse(mine(player, pos, new ItemStack(Items.IRON_PICKAXE)), "logs need an axe");
        assertTrue(mine(player, pos, new ItemStack(ModItems.IRON_HATCHET.get())));

        overworld().setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        assertEquals(50.0F, Blocks.STONE.defaultDestroyTime());
        // Exhaustion is reset to 0 before each break, so the level read afterwards is that break's
        // cost alone: 0.25 for stone and 0.015 for a sapling, both broken bare-handed.
        player.getFoodData().setExhaustion(0);
        assertTrue(mine(player, pos, ItemStack.EMPTY));
        assertEquals(0.25F, player.getFoodData().getExhaustionLevel(), 1e-6F);
        overworld().setBlockAndUpdate(pos, Blocks.OAK_SAPLING.defaultBlockState());
        player.getFoodData().setExhaustion(0);
        assertTrue(mine(player, pos, ItemStack.EMPTY));
        assertEquals(0.015F, player.getFoodData().getExhaustionLevel(), 1e-6F, "the minimum for soft blocks, tripled by the player rule");
    }

    @Test
    void stackSizes() {
        // Anvils do not stack, and cobblestone stops at 16.
        assertEquals(1, new ItemStack(Items.ANVIL).getMaxStackSize());
        assertEquals(16, new ItemStack(Items.COBBLESTONE).getMaxStackSize());
    }
}
