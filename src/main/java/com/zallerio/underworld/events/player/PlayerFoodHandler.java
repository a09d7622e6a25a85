/*
 * When a player finishes using an item, looks up the item's registry id in FoodRegistry. If the
 * item has nutrition data, adds its protein, plant nutrition and insulin values to the metabolism
 * data in the player's attachment. Items with no entry leave the metabolism unchanged.
 */
package com.zallerio.underworld.events.player;

import com.zallerio.underworld.food.FoodData;
import com.zallerio.underworld.food.FoodRegistry;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.player.metabolism.MetabolismData;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public class PlayerFoodHandler {
    @SubscribeEvent
    public static void onFinishEating(LivingEntityUseItemEvent.Finish event) {
        if(event.getEntity() instanceof Player player) {
            ItemStack stack = event.getItem();
            // The id comes from the item's built-in registry holder, so entries are keyed by item
            // type and not by stack data or count.
            Identifier id = stack.getItem()
                    .builtInRegistryHolder()
                    .key()
                    .identifier();
            FoodData food = FoodRegistry.get(id);

            if(food == null) return;

            UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);

            MetabolismData metabolism = attachment.getMetabolismData();
            metabolism.addProtein(food.protein());
            metabolism.addPlantNutrition(food.plantNutrition());
            metabolism.addInsulin(food.insulin());
        }
    }
}
