/*
 * Checks the gameplay effects of the mod's enchantments by acting on a live overworld: tilling
 * with Fertility, killing cows with Lifesteal, posting drop events for Butchering and Harvesting,
 * and wearing Regeneration and Speed armour. Random effects are tested by repeating an action many
 * times and asserting that the success count falls in a wide band around the stated rate. The drop
 * tests build their own ItemEntity lists and post LivingDropsEvent or BlockDropsEvent on the
 * NeoForge bus. They then read the counts that the handlers left in those same lists. Enchanted
 * stacks come from EnchantingTest.enchanted.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.agriculture.AgricultureBlockProperties;
import com.zallerio.underworld.enchantment.custom.ModEnchantments;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static com.zallerio.underworld.gear.EnchantingTest.enchanted;
import static org.junit.jupiter.api.Assertions.*;

class EnchantmentEffectsTest extends GameTest {
    /**
     * Resets pos to the given block, puts the hoe in the main hand and right-clicks the block's
     * top face through the server game mode. It returns whatever state pos holds afterwards. The
     * caller's own stack is used, so any durability the hoe loses shows on that stack.
     */
    private static BlockState till(ServerPlayer player, BlockPos pos, Block block, ItemStack hoe) {
        overworld().setBlockAndUpdate(pos, block.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, hoe);
        player.gameMode.useItemOn(player, overworld(), hoe, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return overworld().getBlockState(pos);
    }

    /**
     * Checks for farmland first, because getValue throws on a state that lacks the
     * UNDERWORLD_FERTILE property.
     */
    private static boolean fertile(BlockState state) {
        return state.is(Blocks.FARMLAND) && state.getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE);
    }

    @Test
    void fertilityTillsFertileFarmlandByChance() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(26600, 64, 100);
        ItemStack hoe = enchanted(new ItemStack(Items.IRON_HOE), ModEnchantments.FERTILITY, 5);
        // Level 5 must give fertile farmland on this try, and the till costs the hoe one point of
        // damage.
        assertTrue(fertile(till(player, pos, Blocks.DIRT, hoe)), "level 5 always succeeds");
        assertEquals(1, hoe.getDamageValue());
        BlockState plain = till(player, pos, Blocks.DIRT, new ItemStack(Items.IRON_HOE));
        assertTrue(plain.is(Blocks.FARMLAND) && !fertile(plain));

        // Stone placed above the dirt blocks tilling. Air is put back before the next check, so
        // that only the block type changes there.
        overworld().setBlockAndUpdate(pos.above(), Blocks.STONE.defaultBlockState());
        assertTrue(till(player, pos, Blocks.DIRT, hoe).is(Blocks.DIRT), "no air above: no tilling");
        overworld().setBlockAndUpdate(pos.above(), Blocks.AIR.defaultBlockState());
        assertTrue(till(player, pos, Blocks.STONE, hoe).is(Blocks.STONE), "stone is not turned");

        // 200 tries, each with a fresh level 1 hoe. Every try must still give farmland, and the
        // fertile count must fall inside a band wide enough that chance rarely breaks it.
        int fertile = 0;
        for (int i = 0; i < 200; i++) {
            BlockState state = till(player, pos, Blocks.DIRT, enchanted(new ItemStack(Items.IRON_HOE), ModEnchantments.FERTILITY, 1));
            assertTrue(state.is(Blocks.FARMLAND));
            if (fertile(state)) fertile++;
        }
        assertTrue(fertile > 15 && fertile < 70, "about 20% at level 1: " + fertile);
    }

    /**
     * Creates a cow at the bottom centre of the block and adds it to the overworld.
     */
    private static Cow cow(BlockPos pos) {
        Cow cow = EntityType.COW.create(overworld(), EntitySpawnReason.SPAWN_ITEM_USE);
        cow.setPos(Vec3.atBottomCenterOf(pos));
        overworld().addFreshEntity(cow);
        return cow;
    }

    /**
     * 1000 player-attack damage is far above a cow's health, so the hit kills it as a player kill.
     * discard then takes the body out of the world.
     */
    private static void kill(Cow cow, ServerPlayer player) {
        cow.hurtServer(overworld(), player.damageSources().playerAttack(player), 1000.0F);
        cow.discard();
    }

    @Test
    void lifestealHealsAShareOfTheHealthTakenOncePerTick() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(26700, 64, 100);
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(Items.IRON_SWORD), ModEnchantments.LIFESTEAL, 5));
        List<Float> heals = new ArrayList<>();
        int healsAfterMiss = 0;
        float victimHealth = 0;
        // Each round sets the player to 1 health, kills one cow and reads any heal, then kills a
        // second cow in the same tick. If the first kill healed, the second must not heal again.
        // If the first roll missed, the second kill may still heal. tick(1) then starts a fresh
        // tick for the next round.
        for (int i = 0; i < 80; i++) {
            Cow first = cow(pos);
            victimHealth = first.getHealth();
            player.setHealth(1.0F);
            kill(first, player);
            float before = player.getHealth();
            kill(cow(pos), player);
            if (before > 1.0F) {
                heals.add(before - 1.0F);
                assertEquals(before, player.getHealth(), "one heal per tick");
            } else if (player.getHealth() > before) {
                healsAfterMiss++;
            }
            tick(1);
        }
        assertTrue(heals.size() > 20 && heals.size() < 60, "about 50% at level 5: " + heals.size());
        assertTrue(healsAfterMiss > 0, "a missed roll leaves the tick open");
        // Every recorded heal must be at least a quarter of the victim's health and at most 4. The
        // next check requires both heals below and heals at the cap, so the share taken varies
        // from kill to kill.
        float least = victimHealth * 0.25F;
        assertTrue(heals.stream().allMatch(h -> h >= least - 1e-4F && h <= 4.0F), "25-50% of the health taken, at most 4: " + heals);
        assertTrue(heals.stream().anyMatch(h -> h < 3.99F) && heals.stream().anyMatch(h -> h > 3.99F), victimHealth + " " + heals);

        // The same enchantment on a pickaxe: twenty kills at 1 health must leave the player's
        // health unchanged.
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(Items.IRON_PICKAXE), ModEnchantments.LIFESTEAL, 5));
        player.setHealth(1.0F);
        for (int i = 0; i < 20; i++) {
            kill(cow(pos), player);
            tick(1);
        }
        assertEquals(1.0F, player.getHealth(), "a pickaxe steals nothing");
    }

    @Test
    void butcheringAddsMeatToTheFirstMatchingStack() {
        ServerPlayer player = joinPlayer();
        Cow cow = cow(new BlockPos(26800, 64, 100));
        List<ItemEntity> drops = new ArrayList<>();
        // The drops are leather, beef ×2 and beef ×1. Only the first beef stack, at index 1, is
        // meant to grow.
        for (ItemStack stack : List.of(new ItemStack(Items.LEATHER), new ItemStack(Items.BEEF, 2), new ItemStack(Items.BEEF, 1))) {
            drops.add(new ItemEntity(overworld(), cow.getX(), cow.getY(), cow.getZ(), stack));
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(ModItems.IRON_DAGGER.get()), ModEnchantments.BUTCHERING, 2));
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(cow, player.damageSources().playerAttack(player), drops, true));
        // Level 2 turned the 2-beef stack into 4, so the list reads 1, 4, 1. The leather and the
        // second beef stack are untouched.
        assertEquals(List.of(1, 4, 1), drops.stream().map(e -> e.getItem().getCount()).toList());

        // The same list is reused, so the beef stack starts at 4 here. Level 5 brings it to 7, a
        // gain of 3.
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(ModItems.IRON_DAGGER.get()), ModEnchantments.BUTCHERING, 5));
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(cow, player.damageSources().playerAttack(player), drops, true));
        assertEquals(7, drops.get(1).getItem().getCount(), "at most 3 more");

        // Butchering on a sword leaves the count at 7.
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(Items.IRON_SWORD), ModEnchantments.BUTCHERING, 3));
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(cow, player.damageSources().playerAttack(player), drops, true));
        assertEquals(7, drops.get(1).getItem().getCount(), "daggers only");
        cow.discard();
    }

    /**
     * Posts a BlockDropsEvent at a fixed position with the given state and tool and a null block
     * entity. The state is only passed in the event and never placed in the world. Of the two
     * drops, the crop stack comes first and two wheat seeds second. The seeds must stay at 2, and
     * the returned crop count shows whether the handler changed the crop stack.
     */
    private static int cropsAfterDrops(ServerPlayer player, BlockState state, ItemStack tool, ItemStack crop) {
        BlockPos pos = new BlockPos(26900, 64, 100);
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : List.of(crop, new ItemStack(Items.WHEAT_SEEDS, 2))) {
            drops.add(new ItemEntity(overworld(), pos.getX(), pos.getY(), pos.getZ(), stack));
        }
        NeoForge.EVENT_BUS.post(new BlockDropsEvent(overworld(), pos, state, null, drops, player, tool));
        assertEquals(2, drops.get(1).getItem().getCount(), "other drops stay");
        return drops.get(0).getItem().getCount();
    }

    @Test
    void harvestingDoublesRipeCropsByChance() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(26900, 64, 100);
        BlockState wheat = Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7);
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(ModItems.IRON_SCYTHE.get()), ModEnchantments.HARVESTING, 5));
        int doubled = 0;
        // 40 real block breaks with a level 5 scythe. After each break, the item entities within a
        // block of pos are checked and then discarded, so the next break starts from an empty
        // area. A wheat drop of exactly 2 counts as doubled.
        for (int i = 0; i < 40; i++) {
            overworld().setBlockAndUpdate(pos, wheat);
            assertTrue(player.gameMode.destroyBlock(pos));
            for (ItemEntity e : overworld().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1))) {
                if (e.getItem().is(Items.WHEAT) && e.getItem().getCount() == 2) doubled++;
                e.discard();
            }
        }
        assertTrue(doubled > 6 && doubled < 34, "about 50% at level 5: " + doubled);

        // Carrot drops of 3 go straight to the handler, so a count of 6 means doubled. Level 10
        // and level 2 are each run 200 times and checked against their own bands.
        ItemStack hoe10 = enchanted(new ItemStack(Items.IRON_HOE), ModEnchantments.HARVESTING, 10);
        ItemStack hoe2 = enchanted(new ItemStack(Items.IRON_HOE), ModEnchantments.HARVESTING, 2);
        BlockState carrots = Blocks.CARROTS.defaultBlockState().setValue(CropBlock.AGE, 7);
        int capped = 0, low = 0;
        for (int i = 0; i < 200; i++) {
            if (cropsAfterDrops(player, carrots, hoe10, new ItemStack(Items.CARROT, 3)) == 6) capped++;
            if (cropsAfterDrops(player, carrots, hoe2, new ItemStack(Items.CARROT, 3)) == 6) low++;
        }
        assertTrue(capped > 70 && capped < 130, "at most 50%: " + capped);
        assertTrue(low > 15 && low < 70, "about 20% at level 2: " + low);
        // Unripe carrots at age 6 are never doubled, and ripe wheat broken with a hoe is never
        // doubled, even at level 10.
        for (int i = 0; i < 20; i++) {
            assertEquals(3, cropsAfterDrops(player, carrots.setValue(CropBlock.AGE, 6), hoe10, new ItemStack(Items.CARROT, 3)), "unripe");
            assertEquals(1, cropsAfterDrops(player, wheat, hoe10, new ItemStack(Items.WHEAT)), "wheat wants a scythe");
        }
    }

    @Test
    void regenerationChestplateShortensTheHealingInterval() {
        ServerPlayer player = joinPlayer();
        // Regeneration 2 on the chest: the player at 3 health must still have 3 after 599 ticks
        // and gain exactly 1 health on tick 600.
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(new ItemStack(Items.IRON_CHESTPLATE), ModEnchantments.REGENERATION, 2));
        player.setHealth(3.0F);
        tick(599);
        assertEquals(3.0F, player.getHealth());
        tick(1);
        assertEquals(4.0F, player.getHealth(), "1200 ticks halved at level 2");
    }

    @Test
    void speedBootsRaiseMovementSpeedWhileWorn() {
        ServerPlayer player = joinPlayer();
        // Each equipment change is followed by one tick before the attribute is read.
        tick(1);
        double plain = player.getAttributeValue(Attributes.MOVEMENT_SPEED);
        player.setItemSlot(EquipmentSlot.FEET, enchanted(new ItemStack(Items.IRON_BOOTS), ModEnchantments.SPEED, 3));
        tick(1);
        // Speed 3 boots multiply movement speed by 1.15.
        assertEquals(plain * 1.15, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        // When the boots are taken off and held in the hand instead, speed must return to the
        // plain value.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(new ItemStack(Items.IRON_BOOTS), ModEnchantments.SPEED, 3));
        tick(1);
        assertEquals(plain, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6, "boots in the hand give nothing");
    }
}
