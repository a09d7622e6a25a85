/*
 * Tests the mod's metal buckets. Pouring while sneaking places a water source only if the player
 * can pay 100 experience points, and leaves an empty bucket. A plain use pours flowing water for
 * free. Using an empty bucket while looking down at a liquid picks it up, water with copper and
 * lava with adamantium. useOn puts the stack in the main hand first, so the held item and the used
 * stack are the same.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BucketTest extends GameTest {
    private static void useOn(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Targets the top face of pos, so liquid goes into the block above it.
        player.gameMode.useItemOn(player, overworld(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    @Test
    void metalBucketPlacesASourceFor100XpPoints() {
        ServerPlayer player = joinPlayer();
        BlockPos floor = new BlockPos(29000, 64, 0);
        overworld().setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        // Sneaking selects source placement.
        player.setShiftKeyDown(true);
        useOn(player, new ItemStack(ModItems.COPPER_BUCKET_OF_WATER.get()), floor);
        // With no experience the source isn't placed, and the player gets the message.
        assertTrue(overworld().getBlockState(floor.above()).isAir(), "no XP, no source");
        assertEquals("Placing a source needs 100 experience points", lastMessage(player));

        player.giveExperiencePoints(150);
        // Snapshot taken after the grant so the 100-point charge can be checked exactly.
        int xp = player.totalExperience;
        useOn(player, new ItemStack(ModItems.COPPER_BUCKET_OF_WATER.get()), floor);
        assertTrue(overworld().getFluidState(floor.above()).isSource());
        assertEquals(xp - 100, player.totalExperience);
        // The used bucket becomes the empty copper bucket.
        assertTrue(player.getMainHandItem().is(ModItems.COPPER_BUCKET.get()));

        player.setShiftKeyDown(false);
        BlockPos floor2 = floor.east(3);
        overworld().setBlockAndUpdate(floor2, Blocks.STONE.defaultBlockState());
        useOn(player, new ItemStack(ModItems.COPPER_BUCKET_OF_WATER.get()), floor2);
        // LEVEL 0 is a source; 1 is flowing water.
        assertEquals(1, overworld().getBlockState(floor2.above()).getValue(LiquidBlock.LEVEL), "a plain click pours flowing water");
        // Experience is unchanged since the source placement, so the plain pour cost nothing.
        assertEquals(xp - 100, player.totalExperience);
    }

    @Test
    void metalBucketTakesUpWaterAndLava() {
        ServerPlayer player = joinPlayer();
        BlockPos water = new BlockPos(29100, 64, 0);
        overworld().setBlockAndUpdate(water, Blocks.WATER.defaultBlockState());
        // Standing one block above the water with pitch 90 looks straight down, so useItem's ray
        // hits the water.
        player.snapTo(water.getX() + 0.5, water.getY() + 1, water.getZ() + 0.5, 0.0F, 90.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COPPER_BUCKET.get()));
        player.gameMode.useItem(player, overworld(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(ModItems.COPPER_BUCKET_OF_WATER.get()));
        assertTrue(overworld().getBlockState(water).isAir());

        overworld().setBlockAndUpdate(water, Blocks.LAVA.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ADAMANTIUM_BUCKET.get()));
        player.gameMode.useItem(player, overworld(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get()), "adamantium never melts");
    }
}
