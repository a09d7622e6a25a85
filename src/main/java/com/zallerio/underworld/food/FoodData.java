/*
 * Holds five integer food values; createFoodProperties builds vanilla food properties from hunger
 * and saturation only, with the third flag set to true.
 */
package com.zallerio.underworld.food;

import net.minecraft.world.food.FoodProperties;

public record FoodData(int hunger, int saturation, int protein, int plantNutrition, int insulin) {
    public FoodProperties createFoodProperties() {
        return new FoodProperties(hunger, saturation, true);
    }
}
