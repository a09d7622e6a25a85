/*
 * Registers six shaped recipes for the early wooden and flint tools. Each per-tool method supplies
 * only an id, the pattern rows and the result item. The shared register applies one fixed legend
 * to every pattern (A flint, B sinew, D stick, F any plank), gives all six a time of 100 and zero
 * experience, and hands the built recipe to UnderworldRecipeRegistry under an underworld key.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Flint_Tools_Recipes {

    private Flint_Tools_Recipes() {
    }

    public static void register() {
        registerWooden_cudgel();
        registerWooden_club();
        registerFlint_knife();
        registerFlint_hatchet();
        registerFlint_axe();
        registerFlint_shovel();
    }


    /**
     * A one-column pattern: a plank above a stick, two items in total.
     */
    private static void registerWooden_cudgel() {
        register(
                "wooden_cudgel",
                new String[]{
                        "F",
                        "D"
                },
                ModItems.WOODEN_CUDGEL.get()
        );
    }

    /**
     * Same as the cudgel but with two planks stacked above the stick.
     */
    private static void registerWooden_club() {
        register(
                "wooden_club",
                new String[]{
                        "F",
                        "F",
                        "D"
                },
                ModItems.WOODEN_CLUB.get()
        );
    }

    /**
     * Flint and sinew side by side on top with a stick beneath the flint; the trailing space keeps
     * both rows two cells wide.
     */
    private static void registerFlint_knife() {
        register(
                "flint_knife",
                new String[]{
                        "AB",
                        "D "
                },
                ModItems.FLINT_KNIFE.get()
        );
    }

    /**
     * Flint over sinew in the left column and two sticks in the right column.
     */
    private static void registerFlint_hatchet() {
        register(
                "flint_hatchet",
                new String[]{
                        "AD",
                        "BD"
                },
                ModItems.FLINT_HATCHET.get()
        );
    }

    /**
     * Three flint, one sinew and two sticks: the top row is all flint, and the sticks run down the
     * right column under it.
     */
    private static void registerFlint_axe() {
        register(
                "flint_axe",
                new String[]{
                        "AA",
                        "AD",
                        "BD"
                },
                ModItems.FLINT_AXE.get()
        );
    }

    /**
     * Like the knife but three rows tall: flint and sinew on top with two sticks stacked below the
     * flint.
     */
    private static void registerFlint_shovel() {
        register(
                "flint_shovel",
                new String[]{
                        "AB",
                        "D ",
                        "D "
                },
                ModItems.FLINT_SHOVEL.get()
        );
    }

    /**
     * Every letter is defined even when a pattern uses only some of them; the cudgel, for example,
     * uses only F and D. A new tool can therefore reuse any of the four letters without changing
     * this legend.
     */
    private static void register(String id, String[] pattern, Item item) {
        var recipe = ShapedRecipeHelper.builder()
                .pattern(pattern)
                .define('A', Ingredient.of(Items.FLINT))
                .define('B', Ingredient.of(ModItems.SINEW.get()))
                .define('D', Ingredient.of(Items.STICK))
                .define('F', ingredientOfTag(ItemTags.PLANKS))
                .result(() -> new ItemStack(item))
                .experience(0)
                .time(100)
                .build();
        UnderworldRecipeRegistry.register(recipeId(id), recipe, () -> new ItemStack(item));
    }


    /**
     * Uses the registry's bound set for the tag when one exists, otherwise an empty named set for
     * the same tag; here it lets F accept any plank type.
     */
    private static Ingredient ingredientOfTag(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.get(tag)
                .map(Ingredient::of)
                .orElseGet(() -> Ingredient.of(HolderSet.emptyNamed(BuiltInRegistries.ITEM, tag)));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
