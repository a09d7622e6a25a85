/*
 * Caps a player's food level and saturation to maxima that PlayerAttributeCalculator derives from
 * the experience level. clamp reads both current values, lowers them to the caps, and writes back
 * only the values that changed, so it never raises either one.
 */
package com.zallerio.underworld.player.food;

import com.zallerio.underworld.player.attribute.PlayerAttributeCalculator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

public final class FoodCapacityHelper {

    private FoodCapacityHelper() {
    }

    // 获取最大饥饿值。
    public static int getMaxFood(ServerPlayer player) {
        return PlayerAttributeCalculator.calculateMaxFood(player.experienceLevel);
    }

    // 获取最大饱和度。
    // 注意：这里返回 float，因为饱和度本来就允许小数。
    public static float getMaxSaturation(ServerPlayer player) {
        return PlayerAttributeCalculator.calculateMaxSaturation(player.experienceLevel);
    }

    // 根据最大饥饿值和最大饱和度，重新裁剪当前饥饿值与饱和度。
    // 例如最大饥饿值为 5 时，当前饥饿值不能继续保持 20。
    public static void clamp(ServerPlayer player) {
        FoodData foodData = player.getFoodData();

        int maxFood = getMaxFood(player);
        float maxSaturation = getMaxSaturation(player);

        int food = foodData.getFoodLevel();
        float saturation = foodData.getSaturationLevel();

        int newFood = Math.min(food, maxFood);

        // 饱和度同时受最大饱和度和当前饥饿值限制。
        float newSaturation = Math.min(saturation, maxSaturation);
        // For example, with food 20, max food 5, saturation 8 and max saturation 10, food becomes
        // 5 and saturation becomes min(8, 10) = 8 and then 5.
        newSaturation = Math.min(newSaturation, newFood);

        if (food != newFood) {
            foodData.setFoodLevel(newFood);
        }

        if (saturation != newSaturation) {
            foodData.setSaturation(newSaturation);
        }
    }
}
