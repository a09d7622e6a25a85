/*
 * Tests livestock care on cows in the overworld, with each test's cows placed 100 blocks apart
 * along x from 34000. The tests advance the game with tick and check the AnimalData that
 * AnimalDataAPI returns for each cow. Several tests set a counter one step short of its limit, so
 * a single tick crosses it instead of waiting out a full interval. cowAt and manureNear are shared
 * by all tests, and pastFirstMinute runs first in each test that compares against game time.
 */
package com.zallerio.underworld.animal;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.animal.ai.AnimalDrinkWaterGoal;
import com.zallerio.underworld.animal.ai.AnimalEatBlockGoal;
import com.zallerio.underworld.animal.ai.PanicRunGoal;
import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.animal.tick.AnimalTickEventHandler;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LivestockTest extends GameTest {
    /**
     * Creates a cow, centres it on block column (x, z) at height 64 and adds it to the overworld;
     * the +0.5 puts it mid-block, so a block placed at x-1 or x+1 is one block from the cow.
     */
    static Cow cowAt(int x, int z) {
        Cow cow = EntityType.COW.create(overworld(), EntitySpawnReason.SPAWN_ITEM_USE);
        cow.snapTo(x + 0.5, 64, z + 0.5);
        overworld().addFreshEntity(cow);
        return cow;
    }

    /**
     * Counts manure item entities within 3 blocks of the animal's box on each side; the first test
     * calls it after the cow has died, so it looks around the place where the cow last stood.
     */
    static long manureNear(ServerLevel level, Animal animal) {
        return level.getEntitiesOfClass(ItemEntity.class, animal.getBoundingBox().inflate(3),
                e -> e.getItem().is(ModItems.MANURE.get())).size();
    }

    // Mood and milk timers count from game time 0: start past the first minute.
    static void pastFirstMinute() {
        long time = overworld().getGameTime();
        // Ticks just enough to reach game time 1300, so at time 200 it runs 1100 ticks, and at or
        // past 1300 it does nothing.
        if (time < 1300) tick((int) (1300 - time));
    }

    @Test
    void trackedCowGetsHungryThirstyAndGloomyThenSickensAndDiesIntoManure() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(34002, 64, 34000);
        Cow cow = cowAt(34000, 34000);
        AnimalData data = AnimalDataAPI.get(cow);
        assertFalse(data.isNutritionActive());
        // Interacting with the cow is what turns tracking on, since nutrition was inactive just
        // before.
        player.interactOn(cow, InteractionHand.MAIN_HAND);
        assertTrue(data.isNutritionActive());

        // Roofs the cow with stone at y 67 before the emotion check runs; the open-air test places
        // no such block and expects mood to rise.
        level.setBlockAndUpdate(new BlockPos(34000, 67, 34000), Blocks.STONE.defaultBlockState());
        // Both counters sit one short of their intervals, so the next tick runs one daily
        // consumption and one emotion check, after which food, water and mood should each read 4.
        data.setConsumeTicks(AnimalTickEventHandler.DAY_TICKS - 1);
        data.setEmotionCheckTicks(AnimalTickEventHandler.EMOTION_INTERVAL_TICKS - 1);
        tick(1);
        assertEquals(4, data.getFood());
        assertEquals(4, data.getWater());
        assertEquals(4, data.getMood());
        assertFalse(data.isDisease());

        // Water at 0 is enough for the next tick to mark the cow diseased.
        data.setWater(0);
        tick(1);
        assertTrue(data.isDisease());
        // One tick short of the disease death limit, so the next tick kills the cow.
        data.setDiseasedTicks(AnimalTickEventHandler.DISEASE_DEATH_TICKS - 1);
        tick(1);
        assertFalse(cow.isAlive());
        // The player is 2 blocks away and should get a death message that contains the cow's
        // coordinate 34000.
        assertTrue(lastMessage(player).contains("34000"), lastMessage(player));
        assertEquals(1, manureNear(level, cow));
    }

    @Test
    void trackingStartsAfterThirtySecondsNearAPlayerAndMoodRisesInTheOpen() {
        ServerPlayer player = joinPlayer();
        player.snapTo(34100, 64, 34000);
        Cow near = cowAt(34102, 34000);
        // The near cow is 2 blocks from the player and the far one 30 blocks, which the test
        // expects to be outside tracking range.
        Cow far = cowAt(34130, 34000);
        // 580 ticks is 29 seconds at 20 ticks a second, one second short of the threshold; the
        // next 20 ticks cross it.
        tick(580);
        assertFalse(AnimalDataAPI.get(near).isNutritionActive());
        tick(20);
        assertTrue(AnimalDataAPI.get(near).isNutritionActive());
        assertFalse(AnimalDataAPI.get(far).isNutritionActive());

        AnimalData data = AnimalDataAPI.get(near);
        data.setMood(2);
        data.setFood(0);
        // One tick from an emotion check with mood 2 and no food: the check in the open should
        // raise mood to 3, and the empty food makes the cow diseased.
        data.setEmotionCheckTicks(AnimalTickEventHandler.EMOTION_INTERVAL_TICKS - 1);
        tick(1);
        assertEquals(3, data.getMood());
        assertTrue(data.isDisease());
        // Food back at 3 should clear the disease on the next tick and reset its counter to 0.
        data.setFood(3);
        tick(1);
        assertFalse(data.isDisease());
        assertEquals(0, data.getDiseasedTicks());
    }

    @Test
    void cowDrinksFromWaterAndEatsHayWithItsInjectedGoals() {
        ServerLevel level = overworld();
        Cow cow = cowAt(34200, 34000);
        // Every cow is expected to carry three added goals: panic running, drinking water and
        // eating a block.
        assertTrue(cow.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof PanicRunGoal));
        assertTrue(cow.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AnimalDrinkWaterGoal));
        assertTrue(cow.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AnimalEatBlockGoal));
        AnimalData data = AnimalDataAPI.get(cow);
        // Water one block east and one below the cow's feet, with water at 3, should be drunk up
        // to 5 within 70 ticks.
        level.setBlockAndUpdate(new BlockPos(34201, 63, 34000), Blocks.WATER.defaultBlockState());
        data.setWater(3);
        tick(70);
        assertEquals(5, data.getWater());

        // Hay one block west at the cow's height should be eaten within 250 ticks, raising food
        // from 1 to 5, removing the block and leaving at least one manure drop.
        level.setBlockAndUpdate(new BlockPos(34199, 64, 34000), Blocks.HAY_BLOCK.defaultBlockState());
        data.setFood(1);
        tick(250);
        assertEquals(5, data.getFood());
        assertTrue(level.getBlockState(new BlockPos(34199, 64, 34000)).isAir());
        assertTrue(manureNear(level, cow) >= 1);
    }

    @Test
    void aHitPanicsTheAnimalAndSpreadsOnceToLivestockWithinSixteenBlocks() {
        pastFirstMinute();
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(34300, 64, 34000);
        Cow hit = cowAt(34302, 34000);
        Cow near = cowAt(34312, 34000);
        Cow far = cowAt(34330, 34000);
        // Only the near cow is tracked by hand; it is 10 blocks from the hit cow, and the far cow
        // 28 blocks away is outside the 16-block spread.
        AnimalDataAPI.get(near).setNutritionActive(true);
        // Game time is read before the hit, so the hit cow's panic should end 300 ticks, or 15
        // seconds, later.
        long now = level.getGameTime();
        hit.hurtServer(level, hit.damageSources().playerAttack(player), 1.0F);
        AnimalData data = AnimalDataAPI.get(hit);
        assertTrue(data.isNutritionActive());
        assertEquals(4, data.getMood());
        assertEquals(now + 300, data.getPanicEndTime());
        // The spread reaches the near cow, which is still panicking one tick before the end and
        // has mood 4.
        assertTrue(AnimalDataAPI.get(near).isPanicking(now + 299));
        assertEquals(4, AnimalDataAPI.get(near).getMood());
        assertFalse(AnimalDataAPI.get(far).isPanicking(now));
        tick(1);
        assertTrue(hit.goalSelector.getRunningGoals().anyMatch(g -> g.getGoal() instanceof PanicRunGoal));
        // After one tick the hit cow should be running PanicRunGoal with a navigation target set.
        assertNotNull(hit.getNavigation().getTarget());

        tick(20);
        // A second hit 21 ticks later should move only the hit cow's end to now + 321; the near
        // cow keeps now + 300 because the spread happens once, and mood stays at 4.
        hit.hurtServer(level, hit.damageSources().playerAttack(player), 1.0F);
        assertEquals(now + 321, data.getPanicEndTime());
        assertEquals(now + 300, AnimalDataAPI.get(near).getPanicEndTime());
        assertEquals(4, data.getMood());
    }

    @Test
    void milkBudgetRefusedFeedingAndSlowGrowth() {
        pastFirstMinute();
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        Cow cow = cowAt(34400, 34000);
        // From a stack of 8, three bowls of milk succeed, then a bucket is refused with FAIL and
        // stays in hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL, 8));
        for (int i = 0; i < 3; i++) {
            assertEquals(InteractionResult.SUCCESS, player.interactOn(cow, InteractionHand.MAIN_HAND));
        }
        assertTrue(player.getInventory().contains(new ItemStack(ModItems.BOWL_OF_MILK.get())));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET));
        assertEquals(InteractionResult.FAIL, player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL, 2));
        // One more bowl succeeds and the next fails, leaving the milk budget at 0 after four bowls
        // in all.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.FAIL, player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertEquals(0, AnimalDataAPI.get(cow).getRemainingMilk());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT, 4));
        // A diseased cow refuses wheat with PASS and takes none; once healthy, feeding succeeds
        // and uses one wheat.
        AnimalDataAPI.get(cow).setDisease(true);
        assertEquals(InteractionResult.PASS, player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertEquals(4, player.getMainHandItem().getCount());
        AnimalDataAPI.get(cow).setDisease(false);
        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertEquals(3, player.getMainHandItem().getCount());

        Cow mate = cowAt(34401, 34000);
        mate.setInLove(player);
        // Breeding sets the parent's age to 72000, a cooldown during which more wheat is refused
        // with PASS.
        cow.spawnChildFromBreeding(level, mate);
        assertEquals(72000, cow.getAge());
        assertEquals(InteractionResult.PASS, player.interactOn(cow, InteractionHand.MAIN_HAND));
        // The calf is found as the baby cow in a box around both parents and starts at age -72000.
        Cow calf = level.getEntitiesOfClass(Cow.class, new AABB(34399, 60, 33999, 34403, 70, 34002), Cow::isBaby).get(0);
        assertEquals(-72000, calf.getAge());
        // Age is read one tick after food is set to 0, and should not change over the next 5
        // ticks.
        AnimalDataAPI.get(calf).setFood(0);
        tick(1);
        int age = calf.getAge();
        tick(5);
        assertEquals(age, calf.getAge());
        // With food 5, six ticks should add only 5 to the calf's age.
        AnimalDataAPI.get(calf).setFood(5);
        tick(6);
        assertEquals(age + 5, calf.getAge());

        // One tick from 6001 should reach 6000, so the adult cooldown keeps counting down at that
        // value.
        cow.setAge(6001);
        tick(1);
        assertEquals(6000, cow.getAge(), "the cooldown counts down through 6000");
    }
}
