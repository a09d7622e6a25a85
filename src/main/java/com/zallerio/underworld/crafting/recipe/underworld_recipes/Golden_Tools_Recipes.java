package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Golden_Tools_Recipes {

    private Golden_Tools_Recipes() {
    }

    public static void register() {
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();
    }

    /**
     * One gold ingot and two sticks: the ingot sits left of the top stick, and the leading space
     * keeps the second row two cells wide.
     */
    private static void registerHatchet() {
        final int time = 300;
        final String id = "golden_hatchet";

        register(
                id,
                new String[]{
                        "SI",
                        " I"
                },
                ModItems.GOLDEN_HATCHET.get(),
                time);
    }

    /**
     * Four ingots and two sticks, with the ingots flanking a vertical stick handle.
     */
    private static void registerBattleAxe() {
        final int time = 500;
        final String id = "golden_battle_axe";

        register(
                id,
                new String[]{
                        "S S",
                        "SIS",
                        " I "
                },
                ModItems.GOLDEN_BATTLE_AXE.get(),
                time);
    }

    /**
     * Five ingots and two sticks; the full top row of gold is the only difference from the battle
     * axe.
     */
    private static void registerWarHammer() {
        final int time = 600;
        final String id = "golden_war_hammer";

        register(
                id,
                new String[]{
                        "SSS",
                        "SIS",
                        " I "
                },
                ModItems.GOLDEN_WAR_HAMMER.get(),
                time);
    }

    /**
     * The cheapest item: one ingot over one stick, with time 200 against 600 for the war hammer.
     */
    private static void registerDagger() {
        final int time = 200;
        final String id = "golden_dagger";

        register(
                id,
                new String[]{
                        "S",
                        "I"
                },
                ModItems.GOLDEN_DAGGER.get(),
                time);
    }


    private static void register(String id, String[] pattern, net.minecraft.world.item.Item item, int time) {
        var recipe = ShapedRecipeHelper.builder()
                .pattern(pattern)
                .define('S', Ingredient.of(Items.GOLD_INGOT))
                .define('I', Ingredient.of(Items.STICK))
                .result(() -> new ItemStack(item))
                .experience(0)
                .time(time)
                .build();
        UnderworldRecipeRegistry.register(recipeId(id), recipe, () -> new ItemStack(item));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
