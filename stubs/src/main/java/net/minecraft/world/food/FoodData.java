// Stand-in for Minecraft: net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

public class FoodData {
}
