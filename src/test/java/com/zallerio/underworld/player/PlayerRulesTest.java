/*
 * Tests the mod's rules for player actions on a running server: gems traded for experience, bowls
 * and buckets that react to water, shield blocking, the exhaustion multiplier, sprinting on an
 * empty stomach, totems used from anywhere in the inventory, swimming under slowness and refilling
 * the hand after placing a block. Each test joins a fresh player, sets up hand, inventory or
 * nearby blocks, acts through the server's own game-mode calls or item entities, then runs tick so
 * per-tick handlers apply. Tests that build blocks use their own x coordinate, so their setups
 * never overlap in the overworld.
 */
package com.zallerio.underworld.player;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlayerRulesTest extends GameTest {

    @Test
    void gemsTurnIntoExperience() {
        ServerPlayer player = joinPlayer();
        // One use takes one diamond from the stack of three and grants 500 experience, which must
        // land on level 9; a single lapis then adds 25 and empties the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND, 3));
        use(player);
        assertEquals(500, player.totalExperience);
        assertEquals(9, player.experienceLevel);
        assertEquals(2, player.getMainHandItem().getCount());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LAPIS_LAZULI));
        use(player);
        assertEquals(525, player.totalExperience);
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void bowlsFillWithWaterAndLavaBucketsTurnToStoneInWater() {
        ServerPlayer player = joinPlayer();
        // The water sits one block below the player's feet, and pitch 90 looks straight down, so
        // the bowl's use targets that water.
        overworld().setBlock(new BlockPos(7400, 63, 0), Blocks.WATER.defaultBlockState(), 3);
        player.snapTo(7400.5, 64.0, 0.5);
        player.setXRot(90.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL));
        use(player);
        assertTrue(player.getMainHandItem().is(ModItems.BOWL_OF_WATER.get()));
        // A full bowl used while still looking at water must not start being used; looking
        // straight up, it is drunk over the following 40 ticks and returns an empty bowl.
        use(player);
        assertFalse(player.isUsingItem());
        player.setXRot(-90.0F);
        use(player);
        tick(40);
        assertTrue(player.getMainHandItem().is(Items.BOWL));

        ItemEntity bowls = drop(7402, Items.BOWL, 5);
        ItemEntity lava = drop(7404, Items.LAVA_BUCKET, 1);
        ItemEntity dryLava = drop(7406, Items.LAVA_BUCKET, 1);
        // setInWater is set by hand so the next tick's handler sees these entities as wet; the
        // third entity stays dry to show that lava alone does not turn to stone.
        bowls.setInWater(true);
        lava.setInWater(true);
        tick(1);
        assertTrue(bowls.getItem().is(ModItems.BOWL_OF_WATER.get()));
        // The whole stack of five converts at once, not one bowl.
        assertEquals(5, bowls.getItem().getCount());
        assertTrue(lava.getItem().is(ModItems.IRON_BUCKET_OF_STONE.get()));
        assertTrue(dryLava.getItem().is(Items.LAVA_BUCKET));
        // The item entities are discarded so they do not stay in the overworld after the test.
        bowls.discard();
        lava.discard();
        dryLava.discard();

        // An item in the player's inventory also converts when the player, not the item, is in
        // water.
        player.getInventory().setItem(20, new ItemStack(ModItems.COPPER_BUCKET_OF_LAVA.get()));
        player.setInWater(true);
        tick(1);
        assertTrue(player.getInventory().getItem(20).is(ModItems.COPPER_BUCKET_OF_STONE.get()));
    }

    @Test
    void shieldsBlockTheirShareOfDamage() {
        // A 10-point hit on a blocking shield must cost 5 health and add 5 wear.
        assertEquals(5.0F, blockedHit(new ItemStack(Items.SHIELD), 5), 1e-4);
    }

    // A 10-point hit on a player raising the shield; returns the damage taken, checks the shield's wear.
    private static float blockedHit(ItemStack shield, int wear) {
        ServerPlayer player = joinPlayer();
        player.giveExperienceLevels(100);
        // Health is filled only after the levels and a tick, so the hit always starts from full
        // health whatever those steps changed.
        tick(1);
        player.setHealth(player.getMaxHealth());
        player.setItemInHand(InteractionHand.OFF_HAND, shield);
        player.gameMode.useItem(player, player.level(), shield, InteractionHand.OFF_HAND);
        assertTrue(player.isBlocking());
        float before = player.getHealth();
        player.hurtServer(player.level(), player.damageSources().generic(), 10.0F);
        assertEquals(wear, player.getOffhandItem().getDamageValue());
        return before - player.getHealth();
    }

    @Test
    void exhaustionIsTripled() {
        ServerPlayer player = joinPlayer();
        float exhaustion = player.getFoodData().getExhaustionLevel();
        player.causeFoodExhaustion(0.5F);
        // 0.5 asked for must become 1.5, three times as much.
        assertEquals(exhaustion + 1.5F, player.getFoodData().getExhaustionLevel(), 1e-4);
    }

    @Test
    void sprintingNeedsFood() {
        ServerPlayer player = joinPlayer();
        // Food level 1 is enough to keep sprinting; the tick at level 0 must stop it.
        player.getFoodData().setFoodLevel(1);
        player.setSprinting(true);
        tick(1);
        assertTrue(player.isSprinting());
        player.getFoodData().setFoodLevel(0);
        tick(1);
        assertFalse(player.isSprinting());
    }

    @Test
    void aTotemAnywhereInTheInventorySavesOnce() {
        ServerPlayer player = joinPlayer();
        player.getInventory().setItem(20, new ItemStack(Items.TOTEM_OF_UNDYING));
        // The totem sits in slot 20 and not in a hand, yet the 100-point hit must leave the player
        // at 1 health with regeneration II and 600 ticks of resistance, and use up the totem.
        player.hurtServer(player.level(), player.damageSources().generic(), 100.0F);
        assertEquals(1.0F, player.getHealth());
        assertTrue(player.getInventory().getItem(20).isEmpty());
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(600, player.getEffect(MobEffects.RESISTANCE).getDuration());
        // With the totem gone the same hit is fatal.
        player.hurtServer(player.level(), player.damageSources().generic(), 100.0F);
        assertTrue(player.isDeadOrDying());
    }

    @Test
    void slownessTwoOrMoreStopsSwimmingUp() {
        ServerPlayer swimmer = joinPlayer();
        swimmer.setInWater(true);
        swimmer.setJumping(true);
        swimmer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 0));
        tick(1);
        assertEquals(0.04, swimmer.getDeltaMovement().y, 1e-6);
        // Zeroing the motion makes the next reading start from rest, not from the previous rise.
        swimmer.setDeltaMovement(Vec3.ZERO);
        swimmer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 1));
        swimmer.setSprinting(true);
        tick(1);
        // Slowness II turns the rise into a sink of 0.03 and stops swimming even while sprinting;
        // on the ground the jump motion becomes 0.01.
        assertEquals(-0.03, swimmer.getDeltaMovement().y, 1e-6);
        assertFalse(swimmer.isSwimming());
        swimmer.setOnGround(true);
        tick(1);
        assertEquals(0.01, swimmer.getDeltaMovement().y, 1e-6);
    }

    @Test
    void placingTheLastBlockRefillsTheHand() {
        ServerPlayer player = joinPlayer();
        BlockPos ground = new BlockPos(7500, 63, 0);
        overworld().setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        player.snapTo(7500.5, 64.0, 1.5);
        Item block = ModItems.SILVER_BLOCK.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(block));
        // The hand holds one block; slot 3 has 2 plain blocks, slot 10 has 4 whose repair cost
        // differs, and slot 30 has 7 plain blocks.
        player.getInventory().setItem(3, new ItemStack(block, 2));
        ItemStack other = new ItemStack(block, 4);
        other.set(DataComponents.REPAIR_COST, 1);
        player.getInventory().setItem(10, other);
        player.getInventory().setItem(30, new ItemStack(block, 7));
        player.gameMode.useItemOn(player, overworld(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false));
        assertTrue(overworld().getBlockState(ground.above()).is(ModBlocks.SILVER_BLOCK.get()));
        // After the last block in hand is placed, the 7 from slot 30 must move whole into the
        // hand, while the stacks in slots 3 and 10 stay where they are.
        assertEquals(7, player.getMainHandItem().getCount());
        assertTrue(player.getInventory().getItem(30).isEmpty());
        assertEquals(4, player.getInventory().getItem(10).getCount());
        assertEquals(2, player.getInventory().getItem(3).getCount());
    }

    private static void use(ServerPlayer player) {
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /**
     * Drops the stack at (x + 0.5, 64, 0.5) in the overworld, so its column lines up with the
     * other test blocks at z 0.
     */
    private static ItemEntity drop(int x, Item item, int count) {
        ItemEntity entity = new ItemEntity(overworld(), x + 0.5, 64.0, 0.5, new ItemStack(item, count));
        overworld().addFreshEntity(entity);
        return entity;
    }
}
