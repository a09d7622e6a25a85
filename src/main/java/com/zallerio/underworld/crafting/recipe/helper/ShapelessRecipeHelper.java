/*
 * Builds crafting recipes that accept their ingredients in any grid position. A Builder collects
 * an ingredient list, a result supplier, an experience cost and a craft time, and build() turns
 * these into a private ShapelessRecipe returned as UnderworldRecipeBase. That recipe's matches
 * first compares the count of occupied slots with the ingredient count, then pairs each placed
 * stack with a distinct ingredient by recursive reassignment. display lists the ingredients with a
 * crafting-table station, and assemble calls the result supplier for a new stack each time.
 */
package com.zallerio.underworld.crafting.recipe.helper;

import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

/**
 * 无序合成配方助手
 *
 * <pre>
 * 使用示例：
 * {@code
 * UnderworldRecipeRegistry.register(
 *     ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", "bowl_of_soup")),
 *     ShapelessRecipeHelper.builder()
 *         .ingredient(Ingredient.of(Items.WATER_BUCKET))
 *         .ingredient(Ingredient.of(Items.PUMPKIN))
 *         .ingredient(Ingredient.of(Items.BOWL))
 *         .ingredient(Ingredient.of(Items.BOWL))
 *         .result(() -> new ItemStack(ModItems.BOWL_OF_SOUP.get()))
 *         .experience(80)
 *         .time(200)
 *         .build(),
 *     () -> new ItemStack(ModItems.BOWL_OF_SOUP.get())
 * );
 * }
 * </pre>
 */
public class ShapelessRecipeHelper {

    /**
     * 创建无序合成配方的Builder
     */
    public static Builder builder() {
        // Each call returns a new Builder with its own list, so recipes built from separate
        // builders share no state.
        return new Builder();
    }

    /**
     * 无序配方Builder
     */
    public static class Builder {
        /**
         * Order here only sets display order, since matching ignores grid position; a duplicate
         * entry is allowed and needs its own stack in the grid.
         */
        private final List<Ingredient> ingredients = new ArrayList<>();
        /**
         * Has no default, and build() passes whatever is set here to the recipe unchecked.
         */
        private Supplier<ItemStack> result;
        /**
         * A cost of 0 makes requiresExperience() false; time stays 100 unless time() is called.
         */
        private int experience = 0;
        private int time = 100;

        /**
         * 添加一个材料
         *
         * @param ingredient 材料
         * @return this
         */
        public Builder ingredient(Ingredient ingredient) {
            // Each call adds one required slot, so adding the same Ingredient twice means two
            // matching items must be placed.
            this.ingredients.add(ingredient);
            return this;
        }

        /**
         * 设置配方结果
         *
         * @param result Supplier提供的结果物品
         * @return this
         */
        public Builder result(Supplier<ItemStack> result) {
            this.result = result;
            return this;
        }

        /**
         * 设置经验消耗
         *
         * @param experience 经验值
         * @return this
         */
        public Builder experience(int experience) {
            this.experience = experience;
            return this;
        }

        /**
         * 设置合成时间
         *
         * @param time 时间（默认100）
         * @return this
         */
        public Builder time(int time) {
            this.time = time;
            return this;
        }

        /**
         * 构建无序配方
         *
         * @return 构建好的配方
         */
        public UnderworldRecipeBase build() {
            // The recipe copies this list, so later ingredient() calls on the same builder do not
            // change a recipe already built.
            return new ShapelessRecipe(ingredients, result, experience, time);
        }
    }

    /**
     * 无序配方实现类
     */
    private static class ShapelessRecipe extends UnderworldRecipeBase {
        private final List<Ingredient> ingredients;
        private final Supplier<ItemStack> result;
        private final int experience;
        private final int time;

        private ShapelessRecipe(List<Ingredient> ingredients, Supplier<ItemStack> result, int experience, int time) {
            // List.copyOf makes an unmodifiable snapshot and throws NullPointerException if any
            // added ingredient is null.
            this.ingredients = List.copyOf(ingredients);
            this.result = result;
            this.experience = experience;
            this.time = time;
        }

        @Override
        public List<RecipeDisplay> display() {
            List<SlotDisplay> ingredientDisplays = ingredients.stream()
                .map(Ingredient::display)
                .toList();

            // The supplier is called on each display request, and only the result's item is kept,
            // so count and components are not shown.
            return List.of(new ShapelessCraftingRecipeDisplay(
                ingredientDisplays,
                new SlotDisplay.ItemSlotDisplay(result.get().getItem().builtInRegistryHolder()),
                new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
            ));
        }

        @Override
        public boolean matches(CraftingInput input, Level level) {
            // Counting first rejects a wrong number of items cheaply; a four-ingredient recipe
            // with five items placed fails before any matching.
            int nonEmptySlots = 0;
            for (int i = 0; i < input.size(); i++) {
                if (!input.getItem(i).isEmpty()) {
                    nonEmptySlots++;
                }
            }

            // With no ingredients, only an empty grid passes, and the loop below then runs zero
            // times and returns true.
            if (nonEmptySlots != ingredients.size()) {
                return false;
            }

            // Stacks are gathered in slot order, and their indices here are the values stored in
            // owner.
            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    stacks.add(stack);
                }
            }

            // Each stack claims its own ingredient, taking one over from an earlier stack when that
            // stack can move to another. For example, two bowls need two bowl entries, and a third
            // bowl finds none and fails.
            int[] owner = new int[ingredients.size()];
            // -1 marks an ingredient no stack has claimed yet.
            Arrays.fill(owner, -1);
            for (int s = 0; s < stacks.size(); s++) {
                // A fresh seen array per stack lets each search visit every ingredient at most
                // once; if no reassignment frees an ingredient for this stack, no full pairing
                // exists.
                if (!claim(s, stacks, owner, new boolean[ingredients.size()])) {
                    return false;
                }
            }

            // With equal counts and every stack matched, every ingredient is used by this point.
            return true;
        }

        /**
         * Tries ingredients in list order and marks each tried one as seen, which stops cycles and
         * bounds recursion depth by the ingredient count. Example: ingredient 0 accepts A or B,
         * ingredient 1 accepts only A, stacks are [A, B]. Stack 0 takes ingredient 0. Stack 1 fits
         * only ingredient 0, so stack 0 is asked to move and takes ingredient 1, and stack 1 then
         * takes ingredient 0.
         */
        private boolean claim(int s, List<ItemStack> stacks, int[] owner, boolean[] seen) {
            for (int j = 0; j < ingredients.size(); j++) {
                if (!seen[j] && ingredients.get(j).test(stacks.get(s))) {
                    seen[j] = true;
                    if (owner[j] < 0 || claim(owner[j], stacks, owner, seen)) {
                        owner[j] = s;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public ItemStack assemble(CraftingInput input) {
            // The grid contents are ignored, so the output never depends on the ingredients'
            // components, and each call builds a new stack.
            return result.get();
        }

        @Override
        public boolean isShaped() {
            return false;
        }

        @Override
        public boolean requiresExperience() {
            // Only a positive cost counts; a negative value is treated like zero here but is still
            // returned unchanged by getExperienceCost().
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
