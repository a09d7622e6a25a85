/*
 * Registers one shapeless crafting recipe that turns a baked potato, a cheese and a bowl of milk
 * into one mashed potato, with no experience and time 100, under the key underworld:mashed_potato.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * 土豆泥合成配方注册类
 * <p>
 * 注册无序无形合成配方：烤土豆 + 奶酪 + 一碗牛奶 = 1 土豆泥。
 * </p>
 */
public final class Mashed_Potato_Recipes {

    private Mashed_Potato_Recipes() {
    }

    /**
     * 注册土豆泥配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        // Three separate ingredient calls give three inputs, one of each item; each supplier call
        // builds a new result stack.
        UnderworldRecipeRegistry.register(
                recipeId("mashed_potato"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(Items.BAKED_POTATO))
                        .ingredient(Ingredient.of(ModItems.CHEESE.get()))
                        .ingredient(Ingredient.of(ModItems.BOWL_OF_MILK.get()))
                        .result(() -> new ItemStack(ModItems.MASHED_POTATO.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.MASHED_POTATO.get())
        );
    }

    /**
     * Builds the recipe key from the underworld namespace and the given path.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
