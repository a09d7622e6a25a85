/*
 * Looks up the item's registry key in FoodRegistry. For a registered food, adds one coloured line
 * for each of hunger, saturation, protein, plant nutrition and insulin whose value is above zero.
 * Unregistered items and zero values add nothing, and the lines always follow that fixed order.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.food.FoodData;
import com.zallerio.underworld.food.FoodRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class FoodNutritionAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        // The lookup uses the item's registry identifier, so FoodRegistry entries must be keyed by
        // that identifier.
        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        FoodData foodData = FoodRegistry.get(itemId);
        if (foodData != null) {
            // 饥饿值
            if (foodData.hunger() > 0) {
                // Hunger and saturation are joined to a plus sign as they are, with no digit
                // grouping.
                event.getToolTip().add(Component.translatable("tooltip.underworld.food.hunger",
                        Component.literal("+" + foodData.hunger()).withStyle(ChatFormatting.GOLD)
                ).withStyle(ChatFormatting.GRAY));
            }
            // 饱和度
            if (foodData.saturation() > 0) {
                event.getToolTip().add(Component.translatable("tooltip.underworld.food.saturation",
                        Component.literal("+" + foodData.saturation()).withStyle(ChatFormatting.YELLOW)
                ).withStyle(ChatFormatting.GRAY));
            }
            // 蛋白质
            if (foodData.protein() > 0) {
                // The three nutrient values use %,d grouping, so a protein value of 1500 shows as
                // "+1,500" under an English locale.
                String formattedProtein = String.format("%,d", foodData.protein());
                event.getToolTip().add(Component.translatable("tooltip.underworld.food.protein",
                        Component.literal("+" + formattedProtein).withStyle(ChatFormatting.RED)
                ).withStyle(ChatFormatting.GRAY));
            }
            // 植物营养
            if (foodData.plantNutrition() > 0) {
                String formattedPlant = String.format("%,d", foodData.plantNutrition());
                event.getToolTip().add(Component.translatable("tooltip.underworld.food.plant_nutrition",
                        Component.literal("+" + formattedPlant).withStyle(ChatFormatting.GREEN)
                ).withStyle(ChatFormatting.GRAY));
            }
            // 胰岛素
            if (foodData.insulin() > 0) {
                // Insulin is light purple, protein red and plant nutrition green; each line is
                // grey apart from its value.
                String formattedInsulin = String.format("%,d", foodData.insulin());
                event.getToolTip().add(Component.translatable("tooltip.underworld.food.insulin",
                        Component.literal("+" + formattedInsulin).withStyle(ChatFormatting.LIGHT_PURPLE)
                ).withStyle(ChatFormatting.GRAY));
            }
        }
    }
}
