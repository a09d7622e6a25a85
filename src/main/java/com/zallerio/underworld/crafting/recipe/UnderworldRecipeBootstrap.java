/*
 * Fills the custom recipe set by calling the register method of each recipe group class, in a
 * fixed order.
 */
package com.zallerio.underworld.crafting.recipe;

import com.zallerio.underworld.crafting.recipe.underworld_recipes.Adamantium_Tools_and_Armor_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Ancient_metal_Tools_and_Armor_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Anvil_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Beef_Stew_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Bottle_of_Disenchanting;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Bowl_Of_Milk_From_Bucket_Of_Milk;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Bucket_of_Stone_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Cereal_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Cheese_From_Milk_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Chicken_Soup_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Chocolate_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Compass_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Copper_Tools_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Crafting_Table_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.CurrencyRecipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Dough_From_Flour_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Empty_Bucket_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Enchanting_Table_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Enhancement_Stone_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Enhancement_Table_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Flint_Tools_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Flour_From_Wheat_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Furnace_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Golden_Apple_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Golden_Tools_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Ice_Cream_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Ingot_And_Block_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Iron_Tools_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Mashed_Potato_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Mithril_Tools_and_Armor_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Pumpkin_Seeds_From_Pumpkin_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Pumpkin_Soup_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Raw_Ore_And_Raw_Block_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Rune_Stone_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Salad_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Shard_Nugget_To_Ingot_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Silver_Tools_and_Armor_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Sinew_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Strongbox_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Tnt_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Underworld_Bow_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Underworld_Fishing_Rod_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Underworld_Scythe_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Underworld_Shears_Recipes;
import com.zallerio.underworld.crafting.recipe.underworld_recipes.Underworld_Shield_Recipes;

public class UnderworldRecipeBootstrap {

    /**
     * Calls each register method exactly once; calling init again repeats every call.
     */
    public static void init() {
        CurrencyRecipes.register();

        Sinew_Recipes.register();
        Shard_Nugget_To_Ingot_Recipes.register();
        Raw_Ore_And_Raw_Block_Recipes.register();
        Ingot_And_Block_Recipes.register();
        Bottle_of_Disenchanting.register();
        Empty_Bucket_Recipes.register();
        Bucket_of_Stone_Recipes.register();
        Flint_Tools_Recipes.register(); //注册燧石工具
        Silver_Tools_and_Armor_Recipes.register();
        Ancient_metal_Tools_and_Armor_Recipes.register();
        Mithril_Tools_and_Armor_Recipes.register();
        Adamantium_Tools_and_Armor_Recipes.register();
        Copper_Tools_Recipes.register();
        Golden_Tools_Recipes.register();       //注册金装备
        Iron_Tools_Recipes.register();          //注册铁装备
        Underworld_Fishing_Rod_Recipes.register();
        Underworld_Scythe_Recipes.register();
        Underworld_Shears_Recipes.register();
        Underworld_Bow_Recipes.register();      //注册幽冥弓

        //方块
        Crafting_Table_Recipes.register();
        Furnace_Recipes.register();
        Anvil_Recipes.register();
        Enchanting_Table_Recipes.register();
        Rune_Stone_Recipes.register();

        //食物
        Flour_From_Wheat_Recipes.register(); //小麦粉末
        Dough_From_Flour_Recipes.register(); //生面团
        Salad_Recipes.register();//沙拉
        Pumpkin_Soup_Recipes.register(); //南瓜汤
        Golden_Apple_Recipes.register(); //金苹果
        Cheese_From_Milk_Recipes.register(); //乳酪
        Bowl_Of_Milk_From_Bucket_Of_Milk.register(); //一碗牛奶
        Chocolate_Recipes.register();   //巧克力
        Mashed_Potato_Recipes.register(); //马铃薯泥
        Chicken_Soup_Recipes.register(); //鸡肉汤
        Cereal_Recipes.register(); //麦片
        Beef_Stew_Recipes.register(); //炖牛肉
        Ice_Cream_Recipes.register(); //冰淇淋

        Compass_Recipes.register(); //指南针
        Underworld_Shield_Recipes.register(); //盾牌
        Strongbox_Recipes.register(); //坚固箱子
        Tnt_Recipes.register(); //TNT

        //强化应用
        Enhancement_Stone_Recipes.register();  //强化石
        Enhancement_Table_Recipes.register();  //强化台
        Pumpkin_Seeds_From_Pumpkin_Recipes.register();
    }
}
