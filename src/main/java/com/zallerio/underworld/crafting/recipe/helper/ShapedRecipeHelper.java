/*
 * Builds shaped crafting recipes with a single output. The builder gathers pattern rows,
 * key-to-ingredient mappings, one result supplier, an experience cost and a time, and build()
 * passes them to a private recipe. That recipe's matching finds the bounding box of the filled
 * grid cells and compares it cell by cell with the pattern, so the shape can sit at any offset.
 */
package com.zallerio.underworld.crafting.recipe.helper;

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
 * 构建有序配方的工具类。
 */
public class ShapedRecipeHelper {

    /**
     * 创建一个新的 Builder 实例。
     *
     * @return 新的 Builder 实例
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 用于构建有序配方的构造器。
     */
    public static class Builder {

        private final List<String> pattern = new ArrayList<>();
        private final Map<Character, Ingredient> ingredients = new HashMap<>();
        /**
         * Stays null until result() is called. build() does not check it, and both display and
         * assemble call it.
         */
        private Supplier<ItemStack> result;
        private int experience = 0;
        /**
         * The duration is 100 ticks unless time() sets another value.
         */
        private int time = 100;

        /**
         * 设置合成网格的形状（例如 "ABC", "DEF", "GHI"）.
         *
         * @param lines 代表形状的字符串行
         * @return 此构造器实例
         */
        public Builder pattern(String... lines) {
            // Each call replaces the whole pattern.
            pattern.clear();
            pattern.addAll(Arrays.asList(lines));
            return this;
        }

        /**
         * 定义形状中的字符如何映射到实际的原材料.
         *
         * @param key 形状中使用的字符（例如 'A'）
         * @param ingredient 对应的物品匹配规则
         * @return 此构造器实例
         */
        public Builder define(char key, Ingredient ingredient) {
            // Redefining a key overwrites its ingredient.
            ingredients.put(key, ingredient);
            return this;
        }

        /**
         * 设置该有序配方的产物提供者。
         *
         * @param result 结果产物的提供者
         * @return 此构造器实例
         */
        public Builder result(Supplier<ItemStack> result) {
            this.result = result;
            return this;
        }

        /**
         * 设置合成该物品所需消耗的经验值。
         *
         * @param value 经验值
         * @return 此构造器实例
         */
        public Builder experience(int value) {
            this.experience = value;
            return this;
        }

        /**
         * 设置合成过程所需的耗时（游戏刻）。
         *
         * @param value 耗时值
         * @return 此构造器实例
         */
        public Builder time(int value) {
            this.time = value;
            return this;
        }

        /**
         * 构建最终的有序合成配方。
         *
         * @return 构建好的有序合成配方实例
         */
        public UnderworldRecipeBase build() {
            // The recipe constructor copies the pattern and ingredients, so later builder changes
            // do not reach the built recipe. The result supplier itself is kept by reference.
            return new ShapedRecipe(pattern, ingredients, result, experience, time);
        }
    }

    /**
     * 基于传统有序合成布局和决策逻辑的合成配方处理类。
     */
    private static class ShapedRecipe extends UnderworldRecipeBase {

        private final List<String> pattern;
        private final Map<Character, Ingredient> ingredients;
        private final Supplier<ItemStack> result;
        private final int experience;
        private final int time;

        /**
         * 创建有序合成配方。
         *
         * @param pattern 合成网格的形状模式
         * @param ingredients 形状字符与材料之间的映射字典
         * @param result 合成使用的结果产物提供者
         * @param experience 消耗的经验
         * @param time 合成所需的耗时
         */
        private ShapedRecipe(
                List<String> pattern,
                Map<Character, Ingredient> ingredients,
                Supplier<ItemStack> result,
                int experience,
                int time
        ) {
            // Map.copyOf throws NullPointerException on a null ingredient, so define(key, null)
            // fails here, at build time.
            this.pattern = List.copyOf(RecipeShapeHelper.normalize(pattern));
            this.ingredients = Map.copyOf(ingredients);
            this.result = result;
            this.experience = experience;
            this.time = time;
        }

        /**
         * 获取用于 JEI/EMI 等 UI 模组显示的配方数据.
         *
         * @return 配方显示数据列表
         */
        @Override
        public List<RecipeDisplay> display() {
            int height = pattern.size();
            // Width comes from the first row, and each row is read up to that width.
            int width = height > 0 ? pattern.get(0).length() : 0;

            List<SlotDisplay> slots = new ArrayList<>(width * height);
            for (int y = 0; y < height; y++) {
                String line = pattern.get(y);
                for (int x = 0; x < width; x++) {
                    char c = line.charAt(x);
                    if (c == ' ') {
                        slots.add(SlotDisplay.Empty.INSTANCE);
                    } else {
                        Ingredient ing = ingredients.get(c);
                        // An undefined key shows as an empty slot, while matches rejects it.
                        slots.add(ing != null ? ing.display() : SlotDisplay.Empty.INSTANCE);
                    }
                }
            }

            // The result supplier is called each time the display is built. The output slot uses
            // only the stack's item, not its count or components.
            return List.of(new ShapedCraftingRecipeDisplay(
                    width, height, slots,
                    new SlotDisplay.ItemSlotDisplay(result.get().getItem().builtInRegistryHolder()),
                    new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
            ));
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

            // These track the box around every filled cell. Cells are indexed as x + y * width.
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

            // An empty grid never matches, and returning here keeps the sentinel values out of the
            // size math.
            if (totalItemsCount == 0) return false;

            int placedWidth = maxX - minX + 1;
            int placedHeight = maxY - minY + 1;
            int recipeHeight = pattern.size();
            int recipeWidth = recipeHeight > 0 ? pattern.get(0).length() : 0;

            // For pattern "A","A" (1 wide, 2 high) in a 3x3 grid, items at (0,0) and (0,1) give a
            // 1x2 box and the check continues. Items at (0,0) and (0,2) give a 1x3 box and fail.
            if (placedWidth != recipeWidth || placedHeight != recipeHeight) {
                return false;
            }

            for (int rY = 0; rY < recipeHeight; rY++) {
                String line = pattern.get(rY);
                for (int rX = 0; rX < recipeWidth; rX++) {
                    // Past the end of a short row the cell is read as a space, which must be
                    // empty.
                    char patternKey = rX < line.length() ? line.charAt(rX) : ' ';

                    int gridX = minX + rX;
                    int gridY = minY + rY;
                    ItemStack actualStack = input.getItem(gridX + gridY * inputWidth);

                    if (patternKey == ' ') {
                        if (!actualStack.isEmpty()) return false;
                    } else {
                        // An undefined key fails the match. Only this orientation is tried, so a
                        // mirrored layout does not match.
                        Ingredient requiredIngredient = ingredients.get(patternKey);
                        if (requiredIngredient == null || !requiredIngredient.test(actualStack)) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }

        @Override
        public ItemStack assemble(CraftingInput input) {
            // Returns the supplier's stack as is, with no copy, unlike the selectable recipe's
            // assemble.
            return result.get();
        }

        @Override
        public boolean isShaped() {
            return true;
        }

        @Override
        public boolean requiresExperience() {
            // Only a positive cost counts as requiring experience.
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
