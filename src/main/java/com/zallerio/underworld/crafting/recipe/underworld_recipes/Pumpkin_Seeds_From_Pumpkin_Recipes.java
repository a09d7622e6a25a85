/*
 * Registers one shapeless crafting recipe that turns a single pumpkin into two pumpkin seeds, with
 * no experience and time 100. register() only forwards to registerPumpkinSeeds, which builds the
 * recipe with ShapelessRecipeHelper and passes it, with a result supplier, to
 * UnderworldRecipeRegistry.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * 南瓜提取南瓜籽合成配方注册类
 * <p>
 * 注册无序无形合成配方：一个南瓜可产出两个南瓜籽。
 * </p>
 */
public final class Pumpkin_Seeds_From_Pumpkin_Recipes {

    /**
     * Private constructor; the class only offers static registration.
     */
    private Pumpkin_Seeds_From_Pumpkin_Recipes() {
    }

    /**
     * 注册所有南瓜提取南瓜籽配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        // The only recipe this class registers.
        registerPumpkinSeeds();
    }

    // ==================== 私有注册方法 ====================

    private static void registerPumpkinSeeds() {
        // 南瓜 → 2个南瓜籽
        UnderworldRecipeRegistry.register(
                recipeId("pumpkin_seeds_from_pumpkin"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(Items.PUMPKIN))
                        .result(() -> new ItemStack(Items.PUMPKIN_SEEDS, 2))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(Items.PUMPKIN_SEEDS, 2)
        );
    }

    // ==================== 私有辅助方法 ====================

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        // Builds the key underworld:pumpkin_seeds_from_pumpkin from the id passed in.
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
