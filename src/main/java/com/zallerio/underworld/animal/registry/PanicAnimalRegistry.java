package com.zallerio.underworld.animal.registry;

import com.zallerio.underworld.animal.api.AnimalDataAPI;

import net.minecraft.world.entity.animal.Animal;

/**
 * Controls which vanilla animals should enter the panic state when attacked.
 */
public class PanicAnimalRegistry {

    /**
     * Checks whether the animal is a standard domestic livestock breed.
     *
     * @param animal Target animal.
     * @return True if the animal is livestock, false otherwise.
     */
    public static boolean canPanic(Animal animal) {
        // Panic eligibility is exactly the livestock check, so any animal it rejects never panics
        // through this registry.
        return AnimalDataAPI.isLivestock(animal);
    }
}
