/*
 * Registers one salad recipe, built from a private shapeless recipe class instead of a helper
 * builder. The ingredient list of a bowl and three dandelions goes into ShapelessSaladRecipe with
 * a result supplier, and that same supplier is also passed on its own to the registry. The class
 * matches those items in any grid arrangement. It reports its inputs as a shapeless crafting
 * display and hands out a fresh salad stack when assembled.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

public final class Salad_Recipes {

    private Salad_Recipes() {
    }

    public static void register() {
        registerSaladRecipe();
    }

    private static void registerSaladRecipe() {
        // The dandelion entry is repeated three times to ask for three of them, because matching
        // uses up one grid slot per list entry.
        List<net.minecraft.world.item.crafting.Ingredient> ingredients = List.of(
                net.minecraft.world.item.crafting.Ingredient.of(Items.BOWL),
                net.minecraft.world.item.crafting.Ingredient.of(Items.DANDELION),
                net.minecraft.world.item.crafting.Ingredient.of(Items.DANDELION),
                net.minecraft.world.item.crafting.Ingredient.of(Items.DANDELION)
        );
        java.util.function.Supplier<ItemStack> resultSupplier = () -> new ItemStack(ModItems.SALAD.get());

        // Experience 0 and time 100 are passed to the constructor by position. With experience 0,
        // requiresExperience reports false.
        UnderworldRecipeRegistry.register(
                recipeId("salad"),
                new ShapelessSaladRecipe(ingredients, resultSupplier, 0, 100),
                resultSupplier
        );
    }

    /**
     * Builds a recipe registry key under the underworld namespace, for example underworld:salad.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }

    /**
     * Holds an ordered ingredient list, a result supplier, an experience cost and a craft time,
     * all fixed at construction.
     */
    private static class ShapelessSaladRecipe extends UnderworldRecipeBase {
        private final List<net.minecraft.world.item.crafting.Ingredient> ingredients;
        private final java.util.function.Supplier<ItemStack> result;
        private final int experience;
        private final int time;

        public ShapelessSaladRecipe(List<net.minecraft.world.item.crafting.Ingredient> ingredients,
                                     java.util.function.Supplier<ItemStack> result,
                                     int experience, int time) {
            // List.copyOf takes an unmodifiable snapshot, so later changes to the caller's list
            // cannot alter matching. It throws NullPointerException on a null element.
            this.ingredients = List.copyOf(ingredients);
            this.result = result;
            this.experience = experience;
            this.time = time;
        }

        @Override
        public List<net.minecraft.world.item.crafting.display.RecipeDisplay> display() {
            // Each ingredient becomes one slot display, in list order. The result supplier is
            // invoked here only to find the output item.
            List<net.minecraft.world.item.crafting.display.SlotDisplay> slots = ingredients.stream()
                    .map(net.minecraft.world.item.crafting.Ingredient::display)
                    .toList();
            // The crafting table holder is given as the station slot of the display.
            return List.of(new net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay(
                    slots,
                    new net.minecraft.world.item.crafting.display.SlotDisplay.ItemSlotDisplay(result.get().getItem().builtInRegistryHolder()),
                    new net.minecraft.world.item.crafting.display.SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
            ));
        }

        @Override
        public boolean matches(net.minecraft.world.item.crafting.CraftingInput input, net.minecraft.world.level.Level level) {
            // Only non-empty slots are collected, so grid position is ignored. A slot holding a
            // stack of several dandelions still counts as one item.
            List<ItemStack> placedItems = new ArrayList<>();
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    placedItems.add(stack);
                }
            }
            // This count check means the grid must hold exactly four occupied slots for the salad
            // list; any other count fails.
            if (placedItems.size() != ingredients.size()) {
                return false;
            }
            List<ItemStack> remaining = new ArrayList<>(placedItems);
            // Each ingredient removes the first remaining stack it accepts, so a repeated
            // ingredient needs its own stack. For a bowl plus three dandelions, every entry takes
            // one stack and the list ends empty. Four bowls fail at the first dandelion.
            for (net.minecraft.world.item.crafting.Ingredient ingredient : ingredients) {
                boolean matched = false;
                for (int i = 0; i < remaining.size(); i++) {
                    if (ingredient.test(remaining.get(i))) {
                        remaining.remove(i);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    return false;
                }
            }
            return remaining.isEmpty();
        }

        @Override
        public ItemStack assemble(net.minecraft.world.item.crafting.CraftingInput input) {
            // copy() gives the caller its own stack, so changes to the returned stack cannot reach
            // whatever the supplier produced.
            return result.get().copy();
        }

        @Override
        public boolean isShaped() {
            return false;
        }

        @Override
        public boolean requiresExperience() {
            // Only a positive cost counts as requiring experience; zero or negative values report
            // false.
            return experience > 0;
        }

        @Override
        public int getExperienceCost() {
            return experience;
        }

        @Override
        public int getCraftTime() {
            return time;
        }
    }
}
