/*
 * Fills FoodRegistry with values for vanilla foods, passing bare names that resolve to the default
 * namespace. Each FoodData gives, in order, hunger, saturation, protein, plantNutrition and
 * insulin, and the Chinese comments group the entries by kind. The registry is a map, so calling
 * init again replaces every entry with an equal one, and any earlier entry under the same id is
 * overwritten.
 */
package com.zallerio.underworld.food;

public class DefaultFoodRegistry {
    
    /**
     * Must run before FoodRegistry.get is asked about these items, because a lookup of an id that
     * was never registered returns null.
     */
    public static void init() {
        // 杂项
        FoodRegistry.register("cookie", new FoodData(1, 1, 0, 0, 4800));
        // Example: honey_bottle stores hunger 2, saturation 1, no protein or plantNutrition, and
        // insulin 6400; only hunger and saturation reach the built FoodProperties, while the other
        // three values stay in FoodData.
        FoodRegistry.register("honey_bottle", new FoodData(2, 1, 0, 0, 6400));
        // Pufferfish and spider eye carry hunger 1 and zero in every other field, saturation
        // included.
        FoodRegistry.register("pufferfish", new FoodData(1, 0, 0, 0, 0));
        FoodRegistry.register("spider_eye", new FoodData(1, 0, 0, 0, 0));
        
        // 植物营养
        FoodRegistry.register("dried_kelp", new FoodData(1, 1, 0, 4000, 0));
        FoodRegistry.register("poisonous_potato", new FoodData(1, 0, 0, 4000, 0));
        FoodRegistry.register("potato", new FoodData(1, 1, 0, 4000, 0));
        FoodRegistry.register("sweet_berries", new FoodData(1, 1, 0, 4000, 2400));
        FoodRegistry.register("glow_berries", new FoodData(1, 1, 0, 4000, 2400));
        FoodRegistry.register("apple", new FoodData(2, 2, 0, 8000, 4800));
        FoodRegistry.register("beetroot", new FoodData(1, 1, 0, 8000, 2400));
        FoodRegistry.register("carrot", new FoodData(2, 2, 0, 8000, 2400));
        FoodRegistry.register("melon_slice", new FoodData(1, 1, 0, 8000, 2400));
        FoodRegistry.register("chorus_fruit", new FoodData(3, 2, 0, 8000, 4800));
        FoodRegistry.register("baked_potato", new FoodData(3, 3, 0, 9600, 0));
        FoodRegistry.register("bread", new FoodData(8, 2, 0, 9600, 0));
        FoodRegistry.register("enchanted_golden_apple", new FoodData(2, 2, 0, 16000, 4800));
        FoodRegistry.register("golden_apple", new FoodData(2, 2, 0, 16000, 4800));
        FoodRegistry.register("golden_carrot", new FoodData(2, 2, 0, 16000, 2400));
        FoodRegistry.register("pumpkin_pie", new FoodData(6, 6, 0, 32000, 4800));
        FoodRegistry.register("beetroot_soup", new FoodData(6, 6, 0, 48000, 4800));
        FoodRegistry.register("suspicious_stew", new FoodData(1, 1, 0, 24000, 0));
        FoodRegistry.register("mushroom_stew", new FoodData(5, 5, 0, 40000, 0));
        
        // 初级蛋白质
        FoodRegistry.register("tropical_fish", new FoodData(1, 1, 2000, 0, 0));
        FoodRegistry.register("cod", new FoodData(1, 1, 4000, 0, 0));
        // Same protein as raw cod, 4000, but saturation 0, so it gives hunger with no saturation.
        FoodRegistry.register("rotten_flesh", new FoodData(1, 0, 4000, 0, 0));
        FoodRegistry.register("salmon", new FoodData(1, 1, 4000, 0, 0));
        FoodRegistry.register("cooked_cod", new FoodData(2, 2, 24000, 0, 0));
        FoodRegistry.register("cooked_salmon", new FoodData(2, 2, 32000, 0, 0));
        
        // 中级蛋白质
        FoodRegistry.register("chicken", new FoodData(3, 3, 4000, 0, 0));
        FoodRegistry.register("mutton", new FoodData(3, 3, 4000, 0, 0));
        FoodRegistry.register("rabbit", new FoodData(3, 3, 4000, 0, 0));
        FoodRegistry.register("porkchop", new FoodData(4, 4, 4000, 0, 0));
        FoodRegistry.register("cooked_rabbit", new FoodData(6, 6, 32000, 0, 0));
        FoodRegistry.register("cooked_chicken", new FoodData(6, 6, 40000, 0, 0));
        FoodRegistry.register("cooked_mutton", new FoodData(6, 6, 48000, 0, 0));
        
        // 高级蛋白质
        FoodRegistry.register("beef", new FoodData(6, 6, 4000, 0, 0));
        FoodRegistry.register("cooked_porkchop", new FoodData(8, 8, 64000, 0, 0));
        FoodRegistry.register("cooked_beef", new FoodData(12, 12, 64000, 0, 0));
        
        // 稀有
        FoodRegistry.register("rabbit_stew", new FoodData(16, 16, 80000, 80000, 0));
        
        // 特殊
        FoodRegistry.register("milk_bucket", new FoodData(4, 0, 32000, 0, 0));
        
        // 纯淀粉
        FoodRegistry.register("wheat_seeds", new FoodData(0, 1, 0, 0, 0));
        // Like wheat_seeds above, which has hunger 0, these entries set no protein, plantNutrition
        // or insulin.
        FoodRegistry.register("beetroot_seeds", new FoodData(1, 1, 0, 0, 0));
        FoodRegistry.register("melon_seeds", new FoodData(1, 1, 0, 0, 0));
        FoodRegistry.register("pumpkin_seeds", new FoodData(1, 2, 0, 0, 0));
        FoodRegistry.register("brown_mushroom", new FoodData(1, 1, 0, 0, 0));
    }
}
