/*
 * Fills AnimalRegistry with one config per species. It must run before AnimalAIInjector.inject
 * looks a species up, because types without a config are skipped there. Argument order is
 * needWater, panicEnabled, eatHayBlock, eatGrassPlant, eatGrassBlock, eatSeedItem, eatCarrot,
 * milkable.
 */
package com.zallerio.underworld.animal;

import net.minecraft.world.entity.EntityType;

public class AnimalInitializer {
    public static void init() {
        AnimalRegistry.register(EntityType.COW, new AnimalConfig(true, true, true, true, false, false, false, true));
        AnimalRegistry.register(EntityType.MOOSHROOM, new AnimalConfig(true, true, true, true, false, false, false, true));
        AnimalRegistry.register(EntityType.GOAT, new AnimalConfig(true, true, false, false, true, false, false, true));

        // Sheep graze grass blocks only; chickens also eat grass plants and seed items, and
        // rabbits eat grass plants, grass blocks and carrots.
        AnimalRegistry.register(EntityType.SHEEP, new AnimalConfig(true, true, false, false, true, false, false, false));
        AnimalRegistry.register(EntityType.CHICKEN, new AnimalConfig(true, true, false, true, true, true, false, false));
        AnimalRegistry.register(EntityType.RABBIT, new AnimalConfig(true, true, false, true, true, false, true, false));

        AnimalRegistry.register(EntityType.PIG, new AnimalConfig(true, true, true, true, false, false, false, false));

        // One instance serves all five mounts, which works because AnimalConfig's fields are
        // final.
        AnimalConfig mountConfig = new AnimalConfig(true, true, true, true, false, false, false, false);

        AnimalRegistry.register(EntityType.HORSE, mountConfig);
        AnimalRegistry.register(EntityType.DONKEY, mountConfig);
        AnimalRegistry.register(EntityType.MULE, mountConfig);
        AnimalRegistry.register(EntityType.CAMEL, mountConfig);
        AnimalRegistry.register(EntityType.LLAMA, mountConfig);
    }
}
