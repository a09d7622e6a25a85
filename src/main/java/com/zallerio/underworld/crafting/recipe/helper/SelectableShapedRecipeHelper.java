/*
 * Builds shaped crafting recipes that have several alternative outputs. The builder collects a
 * pattern, a character-to-ingredient map, a list of result suppliers, an experience cost and a
 * time, and build() hands them to a private recipe that snapshots them. Matching finds the
 * bounding box of the occupied grid cells and compares it cell by cell with the pattern, so the
 * shape may sit anywhere in the grid. assemble gives the first result, assembleVariant from
 * ISelectableRecipe picks any other by index, and display emits one shaped display per result.
 */
package com.zallerio.underworld.crafting.recipe.helper;

import com.zallerio.underworld.crafting.recipe.base.ISelectableRecipe;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

/**
 * 构建有序可选产物合成配方的工具类。
 */
public class SelectableShapedRecipeHelper {

    /**
     * 创建一个新的 Builder 实例。
     *
     * @return 新的 Builder 实例
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 用于构建可选产物合成配方的构造器。
     */
    public static class Builder {

        private final List<String> pattern = new ArrayList<>();
        private final Map<Character, Ingredient> ingredients = new HashMap<>();
        private final List<Supplier<ItemStack>> results = new ArrayList<>();
        private int experience = 0;
        /**
         * If time() is never called the duration is 100 ticks. Experience defaults to 0, which
         * makes requiresExperience false.
         */
        private int time = 100;

        /**
         * 设置配方的合成网格形状（如 "A", "AB", "A B"）。
         *
         * @param lines 形状字符串行数组
         * @return 当前构造器实例
         */
        public Builder pattern(String... lines) {
            // Replaces any earlier pattern rather than appending, so only the last call counts.
            pattern.clear();
            pattern.addAll(Arrays.asList(lines));
            return this;
        }

        /**
         * 定义形状字符对应的原材料。
         *
         * @param key 定义的键字符
         * @param ingredient 材料提供者
         * @return 当前构造器实例
         */
        public Builder define(char key, Ingredient ingredient) {
            // A later define with the same key overwrites the earlier ingredient.
            ingredients.put(key, ingredient);
            return this;
        }

        /**
         * 设置配方的多个产物提供者。
         *
         * @param suppliers 结果产物提供者列表
         * @return 当前构造器实例
         */
        @SafeVarargs
        public final Builder results(Supplier<ItemStack>... suppliers) {
            // Both results overloads replace the list. List order fixes the variant indices, and
            // index 0 is the one assemble uses.
            results.clear();
            results.addAll(Arrays.asList(suppliers));
            return this;
        }

        /**
         * 设置配方的多个产物提供者列表。
         *
         * @param suppliers 结果产物提供者列表
         * @return 当前构造器实例
         */
        public Builder results(List<Supplier<ItemStack>> suppliers) {
            results.clear();
            results.addAll(suppliers);
            return this;
        }

        /**
         * 设置合成所需消耗的经验。
         *
         * @param value 经验值
         * @return 当前构造器实例
         */
        public Builder experience(int value) {
            experience = value;
            return this;
        }

        /**
         * 设置合成配方的耗时（游戏刻）。
         *
         * @param value 合成耗时
         * @return 当前构造器实例
         */
        public Builder time(int value) {
            time = value;
            return this;
        }

        /**
         * 构建最终的可选合成配方。
         *
         * @return 可选有序合成配方实例
         */
        public UnderworldRecipeBase build() {
            // The builder's collections are passed as they are, but the recipe constructor copies
            // them, so reusing or changing the builder afterwards leaves built recipes untouched.
            return new SelectableShapedRecipe(pattern, ingredients, results, experience, time);
        }
    }

    /**
     * 基于有序可选合成输入布局的配方处理类。
     */
    private static class SelectableShapedRecipe extends UnderworldRecipeBase implements ISelectableRecipe {

        private final List<String> pattern;
        private final Map<Character, Ingredient> ingredients;
        private final List<Supplier<ItemStack>> results;
        private final int experience;
        private final int time;

        /**
         * 创建可选有序合成配方。
         *
         * @param pattern 合成网格形状字符行
         * @param ingredients 形状字符对应的原材料映射
         * @param results 可选产物提供者列表
         * @param experience 消耗经验值
         * @param time 合成耗时（游戏刻）
         */
        private SelectableShapedRecipe(
                List<String> pattern,
                Map<Character, Ingredient> ingredients,
                List<Supplier<ItemStack>> results,
                int experience,
                int time) {
            // List.copyOf and Map.copyOf make unmodifiable copies and throw NullPointerException
            // on a null element, key or value. A null supplier or a null ingredient therefore
            // fails here, at build time.
            this.pattern = List.copyOf(RecipeShapeHelper.normalize(pattern));
            this.ingredients = Map.copyOf(ingredients);
            this.results = List.copyOf(results);
            this.experience = experience;
            this.time = time;
        }

        /**
         * 获取用于 JEI/EMI 等 UI 功能的配方数据。
         *
         * @return 配方显示数据列表
         */
        @Override
        public List<RecipeDisplay> display() {
            int height = pattern.size();
            // Width is taken from the first row, and every row is read up to that width with
            // charAt.
            int width = height > 0 ? pattern.get(0).length() : 0;

            // Slots are laid out row by row. For the pattern "A B", "AAA" the list is A, empty, B,
            // A, A, A.
            List<SlotDisplay> slots = new ArrayList<>(width * height);
            for (int y = 0; y < height; y++) {
                String line = pattern.get(y);
                for (int x = 0; x < width; x++) {
                    char c = line.charAt(x);
                    if (c == ' ') {
                        slots.add(SlotDisplay.Empty.INSTANCE);
                    } else {
                        Ingredient ing = ingredients.get(c);
                        // A character with no defined ingredient is shown here as an empty slot,
                        // though matches rejects it.
                        slots.add(ing != null ? ing.display() : SlotDisplay.Empty.INSTANCE);
                    }
                }
            }

            List<RecipeDisplay> displays = new ArrayList<>();
            // Each result gets its own display sharing the same slot list, so three results show
            // as three recipes that differ only in output. Each supplier is called here.
            for (Supplier<ItemStack> supplier : results) {
                displays.add(new ShapedCraftingRecipeDisplay(
                        width, height, slots,
                        new SlotDisplay.ItemSlotDisplay(supplier.get().getItem().builtInRegistryHolder()),
                        new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
                ));
            }
            return displays;
        }

        /**
         * 获取该配方的所有可选结果供应商。
         *
         * @return 结果提供者列表
         */
        @Override
        public List<Supplier<ItemStack>> getSelectableResults() {
            return results;
        }

        /**
         * 获取组装物品 (标准入口，默认跟随第一种结果变体）。
         *
         * @param input 合成棋盘输入
         * @return 合成结果物品
         */
        @Override
        public ItemStack assemble(CraftingInput input) {
            // An empty result list gives an empty stack instead of failing on get(0).
            if (results.isEmpty()) {
                return ItemStack.EMPTY;
            }
            // copy() returns a separate stack, so changes to the returned stack do not reach the
            // supplier's stack.
            return results.get(0).get().copy();
        }

        /**
         * 验证输入格子中的物品是否符合有序配方形状或偏移布局.
         *
         * @param input 合成棋盘输入
         * @param level 世界等级
         * @return 匹配成功返回 true
         */
        @Override
        public boolean matches(CraftingInput input, Level level) {
            int inputWidth = input.width();
            int inputHeight = input.height();

            // These track the bounding box of the non-empty cells. Slots are indexed row-major as
            // x + y * width.
            int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
            int totalItemsCount = 0;

            for (int y = 0; y < inputHeight; y++) {
                for (int x = 0; x < inputWidth; x++) {
                    ItemStack stack = input.getItem(x + y * inputWidth);
                    if (!stack.isEmpty()) {
                        totalItemsCount++;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }

            // An empty grid never matches, and returning here also keeps the MAX/MIN sentinels out
            // of the width math below.
            if (totalItemsCount == 0) return false;

            int placedWidth = maxX - minX + 1;
            int placedHeight = maxY - minY + 1;
            int recipeHeight = pattern.size();
            int recipeWidth = recipeHeight > 0 ? pattern.get(0).length() : 0;

            // The occupied box must equal the pattern size exactly. For pattern "AB" in a 3x3 grid
            // with items at (1,2) and (2,2), minX is 1, maxX is 2 and minY = maxY = 2, giving a
            // 2x1 box that fits. An extra item anywhere widens the box and fails.
            if (placedWidth != recipeWidth || placedHeight != recipeHeight) {
                return false;
            }

            for (int rY = 0; rY < recipeHeight; rY++) {
                String line = pattern.get(rY);
                for (int rX = 0; rX < recipeWidth; rX++) {
                    // Cells past the end of a short row read as spaces. A space needs an empty
                    // cell, and since the box already covers every item, nothing outside it needs
                    // checking.
                    char patternKey = rX < line.length() ? line.charAt(rX) : ' ';

                    int gridX = minX + rX;
                    int gridY = minY + rY;
                    ItemStack actualStack = input.getItem(gridX + gridY * inputWidth);

                    if (patternKey == ' ') {
                        if (!actualStack.isEmpty()) return false;
                    } else {
                        Ingredient requiredIngredient = ingredients.get(patternKey);
                        // A key absent from the map never matches. Only this orientation is
                        // tested, so the mirrored layout does not match.
                        if (requiredIngredient == null || !requiredIngredient.test(actualStack)) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }

        @Override
        public boolean isShaped() {
            return true;
        }

        @Override
        public boolean requiresExperience() {
            // Only a positive cost counts as requiring experience, while getExperienceCost still
            // returns the raw value, even a negative one.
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
