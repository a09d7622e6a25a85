/*
 * Registers a pair of recipes for each currency. The first is a shapeless recipe built with
 * ShapelessRecipeHelper from a single nugget ingredient and giving one coin. The second is a
 * hand-written break recipe that turns one lone coin back into one nugget. Both go through
 * UnderworldRecipeRegistry.register with a key under the underworld namespace and a supplier of
 * the output stack. The same experience value and time are handed to both, and the break recipe
 * reports the value as an experience reward.
 */
package com.zallerio.underworld.crafting.recipe.helper;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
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
 * 通用货币配方注册与处理助手类。
 * 用于自动化注册从金粒合成货币的配方，以及将货币拆解回金粒的配方。
 */
public final class CurrencyRecipeHelper {

    private static final boolean DEBUG = false;

    private CurrencyRecipeHelper() {
    }

    /**
     * 注册一组货币配方，包括从金粒到货币的合成与货币拆解回金粒的配方。
     *
     * @param id           货币ID前缀
     * @param nugget       代表货币的金粒物品
     * @param coin         货币物品本身
     * @param experience   合成货币时消耗、拆解货币时获得的经验值
     * @param craftTime    合成/拆解的耗时（游戏刻）
     */
    public static void registerCurrency(String id, Item nugget, Item coin, int experience, int craftTime) {
        // Keys come from the id plus a suffix. For id "silver", the craft recipe is
        // underworld:silver_craft and the break recipe is underworld:silver_break, so two
        // currencies sharing an id would produce the same keys.
        UnderworldRecipeRegistry.register(
                recipeId(id + "_craft"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(nugget))
                        .result(() -> new ItemStack(coin))
                        .experience(experience)
                        .time(craftTime)
                        .build(),
                () -> new ItemStack(coin));

        UnderworldRecipeRegistry.register(
                recipeId(id + "_break"),
                new CurrencyBreakRecipe(coin, nugget, experience, craftTime),
                () -> new ItemStack(nugget));
    }

    /**
     * 构建指定ID的配方资源键。
     *
     * @param id 配方ID后缀
     * @return 资源键
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        // The namespace is always underworld and the id becomes the path, so the id must use only
        // characters that Identifier accepts in a path.
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }

    /**
     * 处理货币拆解为金粒的无序配方。
     */
    private static class CurrencyBreakRecipe extends UnderworldRecipeBase {

        private final Item coin;
        private final Item nugget;
        private final int reward;
        private final int time;

        /**
         * 构造货币拆解配方。
         *
         * @param coin 货币物品
         * @param nugget 代表货币的金粒
         * @param reward 拆解获得的经验值
         * @param time 拆解耗时
         */
        private CurrencyBreakRecipe(Item coin, Item nugget, int reward, int time) {
            this.coin = coin;
            this.nugget = nugget;
            this.reward = reward;
            this.time = time;
        }

        /**
         * 获取用于JEI等UI界面的配方展示数据。
         *
         * @return 配方展示列表
         */
        @Override
        public List<RecipeDisplay> display() {
            // Shows one shapeless slot holding the coin, the nugget as the result, and the
            // crafting table as the station.
            return List.of(new ShapelessCraftingRecipeDisplay(List.of(
                    new SlotDisplay.ItemSlotDisplay(this.coin.builtInRegistryHolder())
            ), new SlotDisplay.ItemSlotDisplay(this.nugget.builtInRegistryHolder()), new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())));
        }

        /**
         * 匹配在合成栏中输入的物品是否恰好为一个货币。
         *
         * @param input 合成输入物品堆
         * @param level 当前世界级别
         * @return 如果匹配成功则返回true，否则返回false
         */
        @Override
        public boolean matches(CraftingInput input, Level level) {
            // Empty slots are skipped and any other item fails at once, so only the number of coin
            // slots decides. One coin slot passes, while coins in two different cells give count 2
            // and fail. Stack size is not read, so a single slot holding many coins still counts
            // as one.
            int count = 0;
            for (int i = 0; i < input.size(); ++i) {
                ItemStack stack = input.getItem(i);
                if (stack.isEmpty()) {
                    continue;
                }
                if (stack.getItem() != this.coin) {
                    return false;
                }
                ++count;
            }
            return count == 1;
        }

        /**
         * 组装配方最终产出的物品堆。
         *
         * @param input 合成输入物品堆
         * @return 返回一个金粒物品堆
         */
        @Override
        public ItemStack assemble(CraftingInput input) {
            // A new one-nugget stack is made on each call, whatever the input held.
            return new ItemStack(this.nugget);
        }

        /**
         * 检查该配方是否会给予经验值奖励。
         *
         * @return 始终返回true
         */
        @Override
        public boolean givesExperience() {
            // Returns true even when the reward passed in is 0. requiresExperience is not
            // overridden, so breaking a coin costs nothing.
            return true;
        }

        /**
         * 获取该配方在成功合成后的经验值奖励数量。
         *
         * @return 奖励的经验值
         */
        @Override
        public int getExperienceReward() {
            return this.reward;
        }

        /**
         * 获取该配方所需的合成/处理耗时。
         *
         * @return 耗时（游戏刻）
         */
        @Override
        public int getCraftTime() {
            return this.time;
        }
    }
}
