/*
 * Registers one shapeless crafting recipe for pumpkin soup from a bowl of water plus either a
 * pumpkin or a carved pumpkin, using its own recipe class instead of a helper builder.
 * registerPumpkinSoupRecipe builds the ingredient list and a result supplier and wraps them in
 * ShapelessPumpkinSoupRecipe with zero experience and time 100. It then passes the recipe and the
 * same supplier to UnderworldRecipeRegistry. The nested class matches grid slots itself, builds
 * the recipe-book display from its ingredients, and reports its cost and time through the
 * base-class overrides.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

/**
 * 南瓜汤合成配方注册类
 * <p>
 * 注册无序无形合成配方：碗+水 + 南瓜/雕刻南瓜 = 南瓜汤。
 * 展示的工作站为工作台（{@link Items#CRAFTING_TABLE}）。
 * </p>
 */
public final class Pumpkin_Soup_Recipes {

    private Pumpkin_Soup_Recipes() {
    }

    /**
     * 注册所有南瓜汤配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        registerPumpkinSoupRecipe();
    }

    // ==================== 私有注册方法 ====================

    private static void registerPumpkinSoupRecipe() {
        // Two ingredients, so exactly two non-empty slots are needed; the second ingredient
        // accepts either pumpkin item.
        List<Ingredient> ingredients = List.of(
                Ingredient.of(ModItems.BOWL_OF_WATER.get()),
                Ingredient.of(Items.PUMPKIN, Items.CARVED_PUMPKIN)
        );

        // One supplier instance is shared by the recipe and the registry call; each get() builds a
        // new stack.
        Supplier<ItemStack> resultSupplier = () -> new ItemStack(ModItems.PUMPKIN_SOUP.get());

        UnderworldRecipeRegistry.register(
                recipeId("pumpkin_soup"),
                new ShapelessPumpkinSoupRecipe(ingredients, resultSupplier, 0, 100),
                resultSupplier
        );
    }

    // ==================== 私有辅助方法 ====================

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }

    /**
     * 无序无形合成配方实现，支持碗+水与两种南瓜类型的任意组合格位放置。
     */
    private static class ShapelessPumpkinSoupRecipe extends UnderworldRecipeBase {

        private final List<Ingredient> ingredients;
        private final Supplier<ItemStack> result;
        private final int experience;
        private final int time;

        /**
         * @param ingredients  配方材料列表
         * @param result       结果物品供应者
         * @param experience   合成所需经验（点数）
         * @param time         合成所需时间（tick）
         */
        public ShapelessPumpkinSoupRecipe(List<Ingredient> ingredients,
                                          Supplier<ItemStack> result,
                                          int experience,
                                          int time) {
            // List.copyOf makes an unmodifiable copy and throws on a null element, so later
            // changes to the caller's list cannot affect matching or display.
            this.ingredients = List.copyOf(ingredients);
            this.result = result;
            this.experience = experience;
            this.time = time;
        }

        @Override
        public List<RecipeDisplay> display() {
            // One slot display per ingredient, in list order. The result slot shows only the item
            // from the supplier, and the station slot shows the crafting table.
            List<SlotDisplay> slots = ingredients.stream()
                    .map(Ingredient::display)
                    .toList();

            return List.of(new ShapelessCraftingRecipeDisplay(
                    slots,
                    new SlotDisplay.ItemSlotDisplay(this.result.get().getItem().builtInRegistryHolder()),
                    new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
            ));
        }

        @Override
        public boolean matches(CraftingInput input, Level level) {
            // Gathers the non-empty stacks in grid order, so grid position never matters; each
            // slot counts once, whatever its stack size.
            List<ItemStack> placedItems = new ArrayList<>();

            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    placedItems.add(stack);
                }
            }

            // Early reject: with two ingredients, a grid holding one or three non-empty slots
            // fails here before any item is tested.
            if (placedItems.size() != ingredients.size()) {
                return false;
            }

            List<ItemStack> remaining = new ArrayList<>(placedItems);

            // Each ingredient takes the first remaining stack it accepts and removes it, so one
            // stack cannot satisfy two ingredients. Example: a carved pumpkin in slot 0 and a bowl
            // of water in slot 4 give the list [carved pumpkin, bowl of water]. The bowl
            // ingredient removes index 1, the pumpkin ingredient then removes index 0, and the
            // list ends empty, so matches returns true.
            for (Ingredient ingredient : ingredients) {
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
        public ItemStack assemble(CraftingInput input) {
            // Copies the supplier's stack and does not read the input, so the output is one
            // pumpkin soup whatever was placed.
            return this.result.get().copy();
        }

        @Override
        public boolean isShaped() {
            return false;
        }

        @Override
        public boolean requiresExperience() {
            // With the experience of 0 passed at registration, this returns false.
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
