/*
 * Sends a thirsty animal to the nearest water and raises its water value while it stays near it.
 * canUse searches only every 60 to 99 ticks, on the server, when water is below 5 and the animal
 * is not panicking. start paths to the water, and tick re-paths every 20 ticks until the animal is
 * within 2.5 blocks. After that it adds 1 water per 30 ticks. canContinueToUse ends the run when
 * water reaches 5, panic begins, the water is gone or 300 ticks pass; stop clears the target and
 * timers.
 */
package com.zallerio.underworld.animal.ai;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.animal.util.ManureHelper;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AnimalDrinkWaterGoal extends Goal {
    private static final boolean DEBUG = false;
    /**
     * Half-sizes of the search box: 17 by 7 by 17, or 2023 positions scanned per search.
     */
    private static final int SEARCH_RADIUS = 8;
    private static final int SEARCH_HEIGHT = 3;
    private static final int CHECK_INTERVAL = 60;
    
    private final Animal animal;
    private BlockPos targetWaterPos;
    /**
     * checkTimer counts down in canUse, drinkTimer counts ticks spent in range, and executionTicks
     * caps a single run.
     */
    private int checkTimer = 0;
    private int drinkTimer = 0;
    private int executionTicks = 0;

    public AnimalDrinkWaterGoal(Animal animal) {
        this.animal = animal;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        if (checkTimer > 0) {
            checkTimer--;
            return false;
        }
        // nextInt(40) gives 0 to 39, so searches are 60 to 99 ticks apart; the timer is reset even
        // when the search below fails.
        checkTimer = CHECK_INTERVAL + animal.getRandom().nextInt(40);

        AnimalData data = AnimalDataAPI.get(animal);
        // A water value of 5 counts as full, and null data disables the goal.
        if (data == null || data.getWater() >= 5 || data.isPanicking(level.getGameTime())) {
            return false;
        }

        targetWaterPos = findNearestWater(animal.blockPosition());
        return targetWaterPos != null;
    }

    @Override
    public boolean canContinueToUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        AnimalData data = AnimalDataAPI.get(animal);
        if (data == null || data.getWater() >= 5 || data.isPanicking(level.getGameTime())) {
            return false;
        }
        
        // After 300 ticks the run ends, so an unreachable target is abandoned.
        if (executionTicks > 300) return false;

        // The run also ends if the target position no longer holds water.
        return targetWaterPos != null && level.getFluidState(targetWaterPos).is(FluidTags.WATER);
    }

    @Override
    public void start() {
        executionTicks = 0;
        drinkTimer = 0;
        if (targetWaterPos != null) {
            animal.getNavigation().moveTo(targetWaterPos.getX() + 0.5, targetWaterPos.getY() + 0.5, targetWaterPos.getZ() + 0.5, 1.0);
        }
    }

    @Override
    public void stop() {
        targetWaterPos = null;
        animal.getNavigation().stop();
        executionTicks = 0;
        drinkTimer = 0;
    }

    @Override
    public void tick() {
        if (targetWaterPos == null) return;
        
        executionTicks++;

        animal.getLookControl().setLookAt(targetWaterPos.getX() + 0.5, targetWaterPos.getY(), targetWaterPos.getZ() + 0.5, 30.0F, 30.0F);

        double distSq = animal.distanceToSqr(targetWaterPos.getX() + 0.5, targetWaterPos.getY() + 0.5, targetWaterPos.getZ() + 0.5);
        
        // 6.25 is 2.5 squared, so drinking happens within 2.5 blocks of the water block's center.
        if (distSq <= 6.25D) {
            animal.getNavigation().stop();
            drinkTimer++;
            
            // Each full 30 ticks in range adds 1 water and calls ManureHelper with 0.3; going from
            // 0 to 5 water takes 150 ticks in range, within the 300-tick cap.
            if (drinkTimer >= 30) {
                drinkTimer = 0;
                AnimalData data = AnimalDataAPI.get(animal);
                if (data != null) {
                    data.addWater(1);
                    
                    // 喝完排便
                    ManureHelper.tryDropManure(animal, 0.3);
                    
                    animal.level().playSound(null, animal.getX(), animal.getY(), animal.getZ(), 
                                           SoundEvents.GENERIC_DRINK, SoundSource.NEUTRAL, 0.5F, 1.0F);
                }
            }
        } else {
            // Re-issues the path every 20 ticks while out of range, so a path that ended short is
            // retried.
            if (executionTicks % 20 == 0) {
                animal.getNavigation().moveTo(targetWaterPos.getX() + 0.5, targetWaterPos.getY() + 0.5, targetWaterPos.getZ() + 0.5, 1.0);
            }
        }
    }

    private BlockPos findNearestWater(BlockPos center) {
        Level level = animal.level();
        BlockPos bestPos = null;
        double minDistanceSq = Double.MAX_VALUE;

        // Keeps the strictly closest water, so ties go to the first position iterated; immutable()
        // is needed because betweenClosed reuses one mutable position.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-SEARCH_RADIUS, -SEARCH_HEIGHT, -SEARCH_RADIUS),
                center.offset(SEARCH_RADIUS, SEARCH_HEIGHT, SEARCH_RADIUS))) {
            
            if (level.getFluidState(pos).is(FluidTags.WATER)) {
                double distSq = center.distSqr(pos);
                if (distSq < minDistanceSq) {
                    minDistanceSq = distSq;
                    bestPos = pos.immutable();
                }
            }
        }

        return bestPos;
    }
}
