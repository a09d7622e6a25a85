/*
 * Strips recipes before they load: on each recipe JSON modification event it removes every recipe
 * whose id, as a string, is listed by DisabledRecipes, so that recipe is never parsed or
 * registered.
 */
package com.zallerio.underworld.events.disable_recipe;

import com.zallerio.underworld.crafting.recipe.disable_recipes.DisabledRecipes;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

@EventBusSubscriber(modid = "underworld")
public class DisableRecipeEventHandler {
    private static final boolean DEBUG = false;

    @SubscribeEvent
    public static void disableRecipes(ModifyRecipeJsonsEvent event) {
        event.getRecipeJsons().keySet().removeIf(id -> {
            String recipeId = id.toString();

            return DisabledRecipes.contains(recipeId);
        });
    }
}
