/*
 * Registers seven shaped recipes for enhancement stones, one per metal tier, all sharing one
 * pattern of four nuggets around a flint. Calling register() runs each per-metal method in a fixed
 * order. Each method passes a recipe id, a nugget ingredient, a result item and a time to the
 * shared private register. That method builds the recipe through ShapedRecipeHelper and hands it
 * to UnderworldRecipeRegistry under an underworld-namespaced key.
 */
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
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Enhancement_Stone_Recipes {

    private Enhancement_Stone_Recipes() {
    }

    /**
     * Each call resolves its items through .get() at the moment it runs, not when the class loads.
     * The seven calls share no state, so their order only decides the order in which recipes reach
     * the registry.
     */
    public static void register() {
        registerCopperEnhancementStone();
        registerSilverEnhancementStone();
        registerGoldEnhancementStone();
        registerIronEnhancementStone();
        registerAncientMetalEnhancementStone();
        registerMithrilEnhancementStone();
        registerAdamantiumEnhancementStone();
    }

    private static void registerCopperEnhancementStone() {
        // Copper, gold and iron use vanilla nugget items, while silver, ancient metal, mithril and
        // adamantium take their nuggets from ModItems.
        register("enhancement_stone_copper", Ingredient.of(Items.COPPER_NUGGET), ModItems.ENHANCEMENT_STONE_COPPER.get(), 100);
    }

    private static void registerSilverEnhancementStone() {
        register("enhancement_stone_silver", Ingredient.of(ModItems.SILVER_NUGGET.get()), ModItems.ENHANCEMENT_STONE_SILVER.get(), 150);
    }

    private static void registerGoldEnhancementStone() {
        register("enhancement_stone_gold", Ingredient.of(Items.GOLD_NUGGET), ModItems.ENHANCEMENT_STONE_GOLD.get(), 150);
    }

    private static void registerIronEnhancementStone() {
        register("enhancement_stone_iron", Ingredient.of(Items.IRON_NUGGET), ModItems.ENHANCEMENT_STONE_IRON.get(), 200);
    }

    private static void registerAncientMetalEnhancementStone() {
        register("enhancement_stone_ancient_metal", Ingredient.of(ModItems.ANCIENT_METAL_NUGGET.get()), ModItems.ENHANCEMENT_STONE_ANCIENT_METAL.get(), 300);
    }

    private static void registerMithrilEnhancementStone() {
        register("enhancement_stone_mithril", Ingredient.of(ModItems.MITHRIL_NUGGET.get()), ModItems.ENHANCEMENT_STONE_MITHRIL.get(), 500);
    }

    private static void registerAdamantiumEnhancementStone() {
        // Times rise with tier: 100 copper, 150 silver and gold, 200 iron, 300 ancient metal, 500
        // mithril and 800 adamantium, so adamantium takes eight times copper's time.
        register("enhancement_stone_adamantium", Ingredient.of(ModItems.ADAMANTIUM_NUGGET.get()), ModItems.ENHANCEMENT_STONE_ADAMANTIUM.get(), 800);
    }


    /**
     * Builds a 3x3 pattern where N marks the four edge-centre cells and F the centre, leaving the
     * corners empty; for copper that is four copper nuggets plus one flint. Experience is 0 for
     * every stone, so only the nugget, the result and the time vary between tiers.
     */
    private static void register(String id, Ingredient nuggetIngredient, Item resultItem, int time) {
        var recipe = ShapedRecipeHelper.builder()
                .pattern(" N ", "NFN", " N ")
                .define('N', nuggetIngredient)
                .define('F', Ingredient.of(Items.FLINT))
                .result(() -> new ItemStack(resultItem))
                .experience(0)
                .time(time)
                .build();

        // The result supplier goes to the registry as well as the builder. Each lambda builds a
        // new one-item ItemStack on every call, so the two never hand out the same stack instance.
        UnderworldRecipeRegistry.register(recipeId(id), recipe, () -> new ItemStack(resultItem));
    }

    /**
     * Maps a bare path to the key underworld:<id>, e.g. enhancement_stone_copper becomes
     * underworld:enhancement_stone_copper; a path reused by another class in this package would
     * produce the same key.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
