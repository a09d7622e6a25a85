/*
 * Rewires an animal's goal selector. This happens only for species that PanicAnimalRegistry allows
 * and that AnimalRegistry configures. It removes a vanilla EatBlockGoal, then adds panic,
 * drinking, item-eating and block-eating goals according to the config flags. Each goal is added
 * only if no instance of it is already present, so calling inject again on the same animal adds no
 * duplicates.
 */
package com.zallerio.underworld.animal.ai;

import com.zallerio.underworld.animal.AnimalConfig;
import com.zallerio.underworld.animal.AnimalRegistry;
import com.zallerio.underworld.animal.registry.PanicAnimalRegistry;

import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.Animal;

public class AnimalAIInjector {
    private static final boolean DEBUG = false;

    public static void inject(Animal animal) {
        if (!PanicAnimalRegistry.canPanic(animal)) {
            return;
        }

        AnimalConfig config = AnimalRegistry.get(animal.getType());
        if (config == null) return;

        // Only the first EatBlockGoal found is removed, and this happens even when no custom
        // eating goal is added below.
        animal.goalSelector.getAvailableGoals().stream()
                .filter(g -> g.getGoal() instanceof EatBlockGoal)
                .findFirst()
                .ifPresent(g -> animal.goalSelector.removeGoal(g.getGoal()));

        boolean alreadyInjectedPanic = animal.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof PanicRunGoal);

        if (!alreadyInjectedPanic && config.panicEnabled()) {
            // Priority 1 runs ahead of drinking and item eating at 3 and block eating at 4, since
            // lower numbers win in the goal selector.
            animal.goalSelector.addGoal(1, new PanicRunGoal(animal));
        }

        boolean alreadyInjectedDrink = animal.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof AnimalDrinkWaterGoal);
        
        if (!alreadyInjectedDrink && config.needWater()) {
            animal.goalSelector.addGoal(3, new AnimalDrinkWaterGoal(animal));
        }

        // 吃物品（种子/胡萝卜）
        boolean alreadyInjectedEatItem = animal.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof AnimalEatItemGoal);
        
        if (!alreadyInjectedEatItem && (config.eatSeedItem() || config.eatCarrot())) {
            animal.goalSelector.addGoal(3, new AnimalEatItemGoal(animal));
        }

        // 吃方块（草/干草/胡萝卜）
        boolean alreadyInjectedEatBlock = animal.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof AnimalEatBlockGoal);
        
        // Carrots turn on both eating goals: carrot items through the item goal and carrot crops
        // through this block goal.
        if (!alreadyInjectedEatBlock && (config.eatHayBlock() || config.eatGrassPlant() || config.eatGrassBlock() || config.eatCarrot())) {
            animal.goalSelector.addGoal(4, new AnimalEatBlockGoal(animal));
        }
    }
}
