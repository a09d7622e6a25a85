/*
 * Sends a hungry animal to an edible block nearby, eats it after 30 ticks in range and raises its
 * food value; the species' AnimalConfig decides which blocks count. canUse searches only every 60
 * to 99 ticks. It gives up when food is 5 or more, when the animal is panicking, or when
 * AnimalEatItemGoal reports an edible item nearby. Otherwise it picks a target and records its
 * EatType. tick walks and eats. applyEatEffect changes the block, feeds the animal and calls stop,
 * so each run eats at most one block. canContinueToUse ends a run if the target block changes
 * kind.
 */
package com.zallerio.underworld.animal.ai;

import com.zallerio.underworld.animal.AnimalConfig;
import com.zallerio.underworld.animal.AnimalRegistry;
import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.animal.util.ManureHelper;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class AnimalEatBlockGoal extends Goal {
    private static final boolean DEBUG = false;
    private static final int SEARCH_RADIUS = 8;
    private static final int SEARCH_HEIGHT = 3;
    private static final int CHECK_INTERVAL = 60;

    /**
     * NONE marks no target; each other value decides both what isValidTarget accepts and what
     * applyEatEffect does.
     */
    private enum EatType { NONE, GRASS_PLANT, HAY_BLOCK, GRASS_BLOCK, CARROT_CROP }

    private final Animal animal;
    private BlockPos targetBlockPos;
    /**
     * Set as a side effect of findTargetBlock and must match targetBlockPos; stop resets both.
     */
    private EatType currentTargetType = EatType.NONE;
    private int checkTimer = 0;
    private int eatTimer = 0;
    private int executionTicks = 0;

    public AnimalEatBlockGoal(Animal animal) {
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
        checkTimer = CHECK_INTERVAL + animal.getRandom().nextInt(40);

        AnimalData data = AnimalDataAPI.get(animal);
        if (data == null || data.getFood() >= 5 || data.isPanicking(level.getGameTime())) {
            return false;
        }

        // Species missing from AnimalRegistry never eat blocks.
        AnimalConfig config = AnimalRegistry.get(animal.getType());
        if (config == null) return false;

        // Dropped items take precedence: if the item goal has something to eat nearby, this goal
        // yields. checkTimer has already been reset, so the next block search waits another 60 to
        // 99 ticks.
        if ((config.eatSeedItem() || config.eatCarrot()) && AnimalEatItemGoal.hasNearbyEdibleItem(animal, config)) {
             return false;
        }

        targetBlockPos = findTargetBlock(animal.blockPosition(), config);
        
        // currentTargetType was set by the findTargetBlock call just above, so the position and
        // type are always read together.
        return targetBlockPos != null && currentTargetType != EatType.NONE;
    }

    @Override
    public boolean canContinueToUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        AnimalData data = AnimalDataAPI.get(animal);
        if (data == null || data.getFood() >= 5 || data.isPanicking(level.getGameTime())) {
            return false;
        }
        
        if (executionTicks > 300) return false;

        return targetBlockPos != null && isValidTarget(targetBlockPos);
    }

    @Override
    public void start() {
        executionTicks = 0;
        eatTimer = 0;
        if (targetBlockPos != null) {
            animal.getNavigation().moveTo(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5, 1.0);
        }
    }

    @Override
    public void stop() {
        targetBlockPos = null;
        currentTargetType = EatType.NONE;
        animal.getNavigation().stop();
        executionTicks = 0;
        eatTimer = 0;
    }

    @Override
    public void tick() {
        if (targetBlockPos == null) return;
        
        executionTicks++;

        animal.getLookControl().setLookAt(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5, 30.0F, 30.0F);

        double distSq = animal.distanceToSqr(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5);
        
        // 4.0 is 2 squared, so eating starts within 2 blocks of the block's center, closer than
        // the 2.5 used for drinking.
        if (distSq <= 4.0D) {
            animal.getNavigation().stop();
            eatTimer++;
            
            // applyEatEffect calls stop(), which clears targetBlockPos. After that, tick returns
            // early and canContinueToUse returns false, ending the run.
            if (eatTimer >= 30) {
                eatTimer = 0;
                applyEatEffect();
            }
        } else {
            if (executionTicks % 20 == 0) {
                 animal.getNavigation().moveTo(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5, 1.0);
            }
        }
    }

    private void applyEatEffect() {
        Level level = animal.level();
        AnimalData data = AnimalDataAPI.get(animal);
        if (data == null || targetBlockPos == null) return;

        // Grass plants, grass blocks and carrots add 1 food. A hay block sets food straight to 5,
        // the level at which both canUse and canContinueToUse refuse.
        switch (currentTargetType) {
            case GRASS_PLANT -> {
                level.removeBlock(targetBlockPos, false);
                data.addFood(1);
                // 吃草排便几率较高
                ManureHelper.tryDropManure(animal, 0.5);
                level.playSound(null, targetBlockPos, SoundEvents.GRASS_BREAK, SoundSource.NEUTRAL, 0.8F, 1.0F);
            }
            case HAY_BLOCK -> {
                level.removeBlock(targetBlockPos, false);
                data.setFood(5);
                // 吃干草排便几率很高
                ManureHelper.tryDropManure(animal, 1.0);
                level.playSound(null, targetBlockPos, SoundEvents.HORSE_EAT, SoundSource.NEUTRAL, 0.8F, 1.0F);
            }
            case GRASS_BLOCK -> {
                // A grass block is turned into dirt rather than removed. Grazing it also calls
                // recoverMood and clears a sheep's sheared flag, so its wool comes back.
                level.setBlockAndUpdate(targetBlockPos, Blocks.DIRT.defaultBlockState());
                data.addFood(1);
                data.recoverMood();
                if (animal instanceof Sheep sheep) {
                    sheep.setSheared(false);
                }
                // 啃草也有几率排便
                ManureHelper.tryDropManure(animal, 0.5);
                level.playSound(null, targetBlockPos, SoundEvents.GRASS_BREAK, SoundSource.NEUTRAL, 0.8F, 1.0F);
            }
            case CARROT_CROP -> {
                level.removeBlock(targetBlockPos, false);
                data.addFood(1);
                ManureHelper.tryDropManure(animal, 0.5);
                level.playSound(null, targetBlockPos, SoundEvents.GENERIC_EAT.value(), SoundSource.NEUTRAL, 0.8F, 1.0F);
            }
        }
        
        // Ending here means one block per run; a still-hungry animal must pass canUse again, after
        // checkTimer runs out.
        stop();
    }

    /**
     * Scans the box once and tracks two candidates: the closest hay, carrot crop or grass plant,
     * and separately the closest grass block. Any plant-type target beats a grass block at any
     * distance. For example, short grass 7 blocks away wins over a grass block 1 block away. Among
     * plant types only distance counts, and ties go to the first position iterated.
     */
    private BlockPos findTargetBlock(BlockPos center, AnimalConfig config) {
        Level level = animal.level();
        BlockPos bestPlantPos = null;
        double minPlantDistSq = Double.MAX_VALUE;
        EatType bestPlantType = EatType.NONE;

        BlockPos bestGrassBlockPos = null;
        double minGrassBlockDistSq = Double.MAX_VALUE;

        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-SEARCH_RADIUS, -SEARCH_HEIGHT, -SEARCH_RADIUS),
                center.offset(SEARCH_RADIUS, SEARCH_HEIGHT, SEARCH_RADIUS))) {
            
            BlockState state = level.getBlockState(pos);
            
            // The continue statements class each block by the first matching check, in the order
            // hay, carrots, grass plant, grass block.
            if (config.eatHayBlock() && state.is(Blocks.HAY_BLOCK)) {
                double distSq = center.distSqr(pos);
                if (distSq < minPlantDistSq) {
                    minPlantDistSq = distSq;
                    bestPlantPos = pos.immutable();
                    bestPlantType = EatType.HAY_BLOCK;
                }
                continue;
            }
            
            if (config.eatCarrot() && state.is(Blocks.CARROTS)) {
                double distSq = center.distSqr(pos);
                if (distSq < minPlantDistSq) {
                    minPlantDistSq = distSq;
                    bestPlantPos = pos.immutable();
                    bestPlantType = EatType.CARROT_CROP;
                }
                continue;
            }

            if (config.eatGrassPlant() && (state.is(Blocks.SHORT_GRASS) || state.is(Blocks.TALL_GRASS))) {
                double distSq = center.distSqr(pos);
                if (distSq < minPlantDistSq) {
                    minPlantDistSq = distSq;
                    bestPlantPos = pos.immutable();
                    bestPlantType = EatType.GRASS_PLANT;
                }
                continue;
            }
            
            if (config.eatGrassBlock() && state.is(Blocks.GRASS_BLOCK)) {
                BlockState aboveState = level.getBlockState(pos.above());
                // A grass block qualifies only if the block above is air or not solid-rendering,
                // such as short grass; one covered by stone is skipped.
                if (aboveState.isAir() || !aboveState.isSolidRender()) {
                    double distSq = center.distSqr(pos);
                    if (distSq < minGrassBlockDistSq) {
                        minGrassBlockDistSq = distSq;
                        bestGrassBlockPos = pos.immutable();
                    }
                }
            }
        }
        
        if (bestPlantPos != null) {
            currentTargetType = bestPlantType;
            return bestPlantPos;
        } else if (bestGrassBlockPos != null) {
            currentTargetType = EatType.GRASS_BLOCK;
            return bestGrassBlockPos;
        }
        
        currentTargetType = EatType.NONE;
        return null;
    }

    /**
     * Checks that the block at the target still has the recorded kind. Once the block is eaten,
     * removed or replaced, canContinueToUse fails. A grass block that has become dirt fails the
     * same way.
     */
    private boolean isValidTarget(BlockPos pos) {
        Level level = animal.level();
        BlockState state = level.getBlockState(pos);
        
        return switch (currentTargetType) {
            case GRASS_PLANT -> state.is(Blocks.SHORT_GRASS) || state.is(Blocks.TALL_GRASS);
            case HAY_BLOCK -> state.is(Blocks.HAY_BLOCK);
            case GRASS_BLOCK -> state.is(Blocks.GRASS_BLOCK);
            case CARROT_CROP -> state.is(Blocks.CARROTS);
            default -> false;
        };
    }
}
