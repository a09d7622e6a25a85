package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

public final class Silver_Tools_and_Armor_Recipes {

    private Silver_Tools_and_Armor_Recipes() {
    }

    public static void register() {
        registerSword();
        registerPickaxe();
        registerAxe();
        registerShovel();
        registerHoe();
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();
        registerHelmet();
        registerChestplate();
        registerLeggings();
        registerBoots();
    }

    private static void registerSword() {
        // A single column with two ingots above one stick.
        register("silver_sword", new String[]{"S", "S", "I"}, ModItems.SILVER_SWORD.get(), 200);
    }

    private static void registerPickaxe() {
        // Three ingots go across the top and two sticks down the middle column, so this takes 3
        // silver and 2 sticks.
        register("silver_pickaxe", new String[]{"SSS", " I ", " I "}, ModItems.SILVER_PICKAXE.get(), 300);
    }

    private static void registerAxe() {
        register("silver_axe", new String[]{"SS", "SI", " I"}, ModItems.SILVER_AXE.get(), 300);
    }

    private static void registerShovel() {
        register("silver_shovel", new String[]{"S", "I", "I"}, ModItems.SILVER_SHOVEL.get(), 200);
    }

    private static void registerHoe() {
        register("silver_hoe", new String[]{"SS", " I", " I"}, ModItems.SILVER_HOE.get(), 200);
    }

    private static void registerHatchet() {
        // A two-by-two grid that holds only one ingot and two sticks.
        register("silver_hatchet", new String[]{"SI", " I"}, ModItems.SILVER_HATCHET.get(), 300);
    }

    private static void registerBattleAxe() {
        // The ingots sit on both sides of the top two rows, around the upper stick: 4 silver and 2
        // sticks.
        register("silver_battle_axe", new String[]{"S S", "SIS", " I "}, ModItems.SILVER_BATTLE_AXE.get(), 500);
    }

    private static void registerWarHammer() {
        register("silver_war_hammer", new String[]{"SSS", "SIS", " I "}, ModItems.SILVER_WAR_HAMMER.get(), 600);
    }

    private static void registerDagger() {
        register("silver_dagger", new String[]{"S", "I"}, ModItems.SILVER_DAGGER.get(), 200);
    }

    private static void registerHelmet() {
        // The armor patterns use only S, so they need no sticks. The helmet takes five ingots and
        // the boots four.
        register("silver_helmet", new String[]{"SSS", "S S"}, ModItems.SILVER_HELMET.get(), 400);
    }

    private static void registerChestplate() {
        // Eight ingots with the top middle left empty, the most silver of any pattern here.
        register("silver_chestplate", new String[]{"S S", "SSS", "SSS"}, ModItems.SILVER_CHESTPLATE.get(), 800);
    }

    private static void registerLeggings() {
        register("silver_leggings", new String[]{"SSS", "S S", "S S"}, ModItems.SILVER_LEGGINGS.get(), 700);
    }

    private static void registerBoots() {
        register("silver_boots", new String[]{"S S", "S S"}, ModItems.SILVER_BOOTS.get(), 400);
    }

    private static void register(String id, String[] pattern, Item item, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', net.minecraft.world.item.crafting.Ingredient.of(ModItems.SILVER_INGOT.get()))
                        .define('I', net.minecraft.world.item.crafting.Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(item))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(item)
        );
    }

    /**
     * Builds a recipe key under the underworld namespace, for example underworld:silver_sword.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
