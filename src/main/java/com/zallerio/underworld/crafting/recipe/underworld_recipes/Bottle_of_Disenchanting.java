/*
 * Registers one shapeless recipe turning a water bottle, nether wart and coal, in any slots, into
 * a bottle of disenchanting, with no experience cost and a craft time of 100.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;

public final class Bottle_of_Disenchanting {

    private Bottle_of_Disenchanting() {}

    public static void register() {
        // DataComponentIngredient with strict set to false accepts a potion item only if its
        // potion contents component equals plain water, while other components on the stack are
        // allowed. A potion of any other type does not match.
        Ingredient water_bottle = DataComponentIngredient.of(false, DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER), Items.POTION);
        Ingredient nether_wart = Ingredient.of(Items.NETHER_WART);
        Ingredient coal = Ingredient.of(Items.COAL);
        // The three ingredients accept different items, so each placed stack can fit only one of
        // them and the recipe needs exactly one of each.
        UnderworldRecipeRegistry.register(
                recipeId("bottle_of_disenchanting"),
                ShapelessRecipeHelper.builder()
                        .ingredient(water_bottle)
                        .ingredient(nether_wart)
                        .ingredient(coal)
                        .result(() -> new ItemStack(ModItems.BOTTLE_OF_DISENCHANTING.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.BOTTLE_OF_DISENCHANTING.get())
        );
    }

    /**
     * Builds the key "underworld:<id>" used to register the recipe.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
