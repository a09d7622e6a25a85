/*
 * Registers the mod's own foods under the underworld namespace, routing each entry through a
 * private helper that forwards to FoodRegistry. Because these identifiers carry that namespace,
 * they never collide with the default-namespace entries that DefaultFoodRegistry adds, whichever
 * init runs first.
 */
package com.zallerio.underworld.food;

public final class UnderworldFoodRegistry {
    private UnderworldFoodRegistry() {
    }

    public static void init() {
        // One shared instance serves all six metal milk buckets, which works because a record's
        // fields are final. The values match the vanilla milk_bucket entry: hunger 4, saturation
        // 0, protein 32000.
        FoodData metalMilkData = new FoodData(4, 0, 32000, 0, 0);
        register("copper_bucket_of_milk", metalMilkData);
        register("silver_bucket_of_milk", metalMilkData);
        register("golden_bucket_of_milk", metalMilkData);
        register("ancient_metal_bucket_of_milk", metalMilkData);
        register("mithril_bucket_of_milk", metalMilkData);
        register("adamantium_bucket_of_milk", metalMilkData);
        register("dough", new FoodData(6, 2, 0, 0, 0));
        register("salad", new FoodData(1, 1, 0, 8000, 0));
        register("pumpkin_soup", new FoodData(1, 2, 0, 16000, 0));
        register("worm_raw", new FoodData(0, 1, 8000, 0, 0));
        register("worm_cooked", new FoodData(1, 1, 8000, 0, 0));
        register("cheese", new FoodData(3, 3, 24000, 0, 0));
        register("bowl_of_milk", new FoodData(0, 1, 8000, 0, 0));
        register("mashed_potato", new FoodData(12, 8, 64000, 0, 0));
        register("chocolate", new FoodData(3, 3, 0, 0, 4800));
        register("chicken_soup", new FoodData(10, 10, 80000, 80000, 0));
        register("cereal", new FoodData(4, 2, 16000, 0, 4800));
        register("beef_stew", new FoodData(16, 16, 128000, 128000, 0));
        register("ice_cream", new FoodData(5, 4, 32000, 0, 4800));
    }

    /**
     * Fixes the namespace, so register("dough", ...) stores the data under underworld:dough.
     */
    private static void register(String path, FoodData data) {
        FoodRegistry.register("underworld", path, data);
    }
}
