/*
 * Builds portal frames by hand at widely spaced coordinates and lights each with an item used on
 * the bottom frame row. It checks which PortalVariant fills the opening for each surrounding:
 * bedrock below, plain obsidian, rune-stone corners, a gap in the frame, and a fire charge instead
 * of flint and steel. The second test walks a player and then an item into a lit portal. It checks
 * the wait before travel, the arrival position divided by eight in the Underworld, and that the
 * item lands on the portal the player's trip used.
 */
package com.zallerio.underworld.world;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.world.portal.PortalVariant;
import com.zallerio.underworld.world.portal.UnderworldPortalBlock;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PortalTest extends GameTest {
    // A 2 x 3 opening along X whose lowest left cell is (x, y, z); its four corner cells get the given block.
    private static void frame(ServerLevel level, int x, int y, int z, Block corner) {
        // Visits the 4 by 5 ring around the opening and sets only its border cells, leaving the
        // interior as it was. For x = 7000 and y = 100 the frame spans x 6999 to 7002 and y 99 to
        // 103, with its corners at the four combinations of those ends. Flag 3 makes each
        // placement update neighbours and reach clients.
        for (int dx = -1; dx <= 2; dx++) {
            for (int dy = -1; dy <= 3; dy++) {
                boolean cornerCell = (dx == -1 || dx == 2) && (dy == -1 || dy == 3);
                if (dx == -1 || dx == 2 || dy == -1 || dy == 3) {
                    level.setBlock(new BlockPos(x + dx, y + dy, z), (cornerCell ? corner : Blocks.OBSIDIAN).defaultBlockState(), 3);
                }
            }
        }
    }

    private static InteractionResult light(ServerPlayer player, BlockPos bottomFrame) {
        return light(player, bottomFrame, new ItemStack(Items.FLINT_AND_STEEL));
    }

    /**
     * Puts the igniter in the main hand and uses it on the top face of a bottom frame block, as a
     * right click would, so any fire goes into the lowest left cell of the opening.
     */
    private static InteractionResult light(ServerPlayer player, BlockPos bottomFrame, ItemStack igniter) {
        player.setItemInHand(InteractionHand.MAIN_HAND, igniter);
        return player.gameMode.useItemOn(player, player.level(), igniter, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(bottomFrame), Direction.UP, bottomFrame, false));
    }

    /**
     * Checks the block first, so a missing portal fails with its position and actual state instead
     * of an error from getValue.
     */
    private static PortalVariant variantAt(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        assertTrue(state.is(ModBlocks.UNDERWORLD_PORTAL.get()), "no portal at " + pos + ": " + state);
        return state.getValue(UnderworldPortalBlock.VARIANT);
    }

    @Test
    void lightingFillsTheFrameWithTheVariantItsSurroundingsChoose() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        int x = 7000, y = 100, z = 7000;
        frame(level, x, y, z, Blocks.OBSIDIAN);
        // Bedrock two below the opening, under the bottom frame row, is the surrounding that makes
        // this portal UNDERWORLD_PURPLE.
        level.setBlock(new BlockPos(x, y - 2, z), Blocks.BEDROCK.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, light(player, new BlockPos(x, y - 1, z)));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        for (BlockPos pos : BlockPos.betweenClosed(x, y, z, x + 1, y + 2, z)) {
            assertEquals(PortalVariant.UNDERWORLD_PURPLE, variantAt(level, pos));
        }

        frame(level, x, y, z + 20, Blocks.OBSIDIAN);
        light(player, new BlockPos(x, y - 1, z + 20));
        assertEquals(PortalVariant.OVERWORLD_RETURN, variantAt(level, new BlockPos(x + 1, y + 2, z + 20)));

        frame(level, x, y, z + 40, ModBlocks.MITHRIL_RUNE_STONES[15].get());
        level.setBlock(new BlockPos(x - 1, y + 3, z + 40), ModBlocks.MITHRIL_RUNE_STONES[0].get().defaultBlockState(), 3);
        level.setBlock(new BlockPos(x + 2, y + 3, z + 40), ModBlocks.MITHRIL_RUNE_STONES[0].get().defaultBlockState(), 3);
        light(player, new BlockPos(x, y - 1, z + 40));
        assertEquals(PortalVariant.RUNE_STONE, variantAt(level, new BlockPos(x, y, z + 40)));
        // Rune stones 0,0 turn to angle 0 (east), 15,15 to the far end of the mithril band: 15000 blocks.
        ItemEntity item = new ItemEntity(level, x + 0.5, y, z + 40.5, new ItemStack(Items.STICK));
        level.addFreshEntity(item);
        // Three ticks let the portal act on the item; it stays in this level and moves 15000
        // blocks along X with Z unchanged.
        tick(3);
        assertSame(level, item.level());
        assertEquals(x + 15000, item.getBlockX());
        assertEquals(z + 40, item.getBlockZ());

        frame(level, x, y, z + 60, Blocks.OBSIDIAN);
        // Clearing one top-row cell opens the frame, so lighting must not fill it.
        level.setBlock(new BlockPos(x + 1, y + 3, z + 60), Blocks.AIR.defaultBlockState(), 3);
        light(player, new BlockPos(x, y - 1, z + 60));
        assertTrue(level.getBlockState(new BlockPos(x, y, z + 60)).isAir(), "an open frame stays unlit");

        frame(level, x, y, z + 80, Blocks.OBSIDIAN);
        ItemStack charges = new ItemStack(Items.FIRE_CHARGE, 2);
        assertEquals(InteractionResult.SUCCESS, light(player, new BlockPos(x, y - 1, z + 80), charges));
        assertTrue(level.getBlockState(new BlockPos(x, y, z + 80)).is(ModBlocks.UNDERWORLD_PORTAL.get()));
        assertEquals(1, charges.getCount(), "a fire charge is used up");
    }

    @Test
    void anEntityInThePortalTravelsToTheUnderworldAndArrivesOnTheBaseOfAReusedPortal() {
        ServerLevel level = overworld();
        ServerLevel underworld = server().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
        ServerPlayer player = joinPlayer();
        int x = 8000, y = 100, z = 8000;
        frame(level, x, y, z, Blocks.OBSIDIAN);
        level.setBlock(new BlockPos(x + 1, y - 2, z), Blocks.BEDROCK.defaultBlockState(), 3);
        light(player, new BlockPos(x, y - 1, z));

        player.teleportTo(x + 0.5, y, z + 0.5);
        // 40 ticks in the portal are not enough for a player; after 60 more, 100 in all, the
        // player is in the Underworld.
        tick(40);
        assertSame(level, player.level(), "a player waits in the portal");
        tick(60);
        assertSame(underworld, player.level());
        BlockPos arrival = player.blockPosition();
        // Horizontal coordinates are divided by 8: 8000 / 8 = 1000 on both X and Z.
        assertEquals(x / 8, arrival.getX());
        assertEquals(z / 8, arrival.getZ());
        assertEquals(PortalVariant.UNDERWORLD_PURPLE, variantAt(underworld, arrival));
        assertTrue(underworld.getBlockState(arrival.below()).is(Blocks.OBSIDIAN));

        // The item enters the opening's other column one block up and crosses within three ticks,
        // arriving at the same block as the player.
        ItemEntity item = new ItemEntity(level, x + 1.5, y + 1, z + 0.5, new ItemStack(Items.STICK));
        level.addFreshEntity(item);
        tick(3);
        assertSame(underworld, item.level());
        assertEquals(arrival, item.blockPosition(), "the reused portal's base");
    }
}
