// Stand-in for Minecraft: net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

// Food level, saturation and exhaustion as plain state; tick turns exhaustion into saturation/food loss.
public class FoodData {
    public static final int MAX_FOOD = 20;
    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(nutrition + foodLevel, MAX_FOOD));
        saturationLevel = Math.max(0.0F, Math.min(saturation + saturationLevel, foodLevel));
    }

    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }

    /**
     * This only turns exhaustion into saturation or food loss. Vanilla also heals the player from
     * saturation or a full food bar, and deals starvation damage at zero food.
     */
    public void tick(Player player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public boolean needsFood() { return foodLevel < MAX_FOOD; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setSaturation(float saturation) { this.saturationLevel = saturation; }
    public float getExhaustionLevel() { return exhaustionLevel; }
    public void setExhaustion(float exhaustion) { this.exhaustionLevel = exhaustion; }
    public void addExhaustion(float exhaustion) { this.exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
}
