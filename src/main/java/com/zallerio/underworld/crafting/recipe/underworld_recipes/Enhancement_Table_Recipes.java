/*
 * Registers the single shaped recipe for the enhancement table, whose top centre cell accepts a
 * war hammer of any of the seven metal tiers. The recipe is built through ShapedRecipeHelper with
 * time 500 and zero experience, then passed to UnderworldRecipeRegistry under
 * underworld:enhancement_table.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Enhancement_Table_Recipes {

    private Enhancement_Table_Recipes() {
    }

    public static void register() {
        registerEnhancementTable();
    }

    private static void registerEnhancementTable() {
        // One Ingredient listing all seven hammers lets a single H slot match whichever tier is
        // placed there, instead of needing seven separate recipes.
        Ingredient warHammerIngredient = Ingredient.of(
                ModItems.COPPER_WAR_HAMMER.get(),
                ModItems.SILVER_WAR_HAMMER.get(),
                ModItems.GOLDEN_WAR_HAMMER.get(),
                ModItems.IRON_WAR_HAMMER.get(),
                ModItems.ANCIENT_METAL_WAR_HAMMER.get(),
                ModItems.MITHRIL_WAR_HAMMER.get(),
                ModItems.ADAMANTIUM_WAR_HAMMER.get()
        );
        // Layout: copper ingot, hammer and copper ingot on top, three cobblestone in the middle
        // row and three planks on the bottom, for nine items in total.
        var recipe = ShapedRecipeHelper.builder()
                .pattern("CHC", "SSS", "PPP")
                .define('C', Ingredient.of(Items.COPPER_INGOT))
                .define('H', warHammerIngredient)
                .define('S', Ingredient.of(Items.COBBLESTONE))
                .define('P', ingredientOfTag(ItemTags.PLANKS))
                .result(() -> new ItemStack(ModItems.ENHANCEMENT_TABLE.get()))
                .experience(0)
                .time(500)
                .build();
        UnderworldRecipeRegistry.register(recipeId("enhancement_table"), recipe, () -> new ItemStack(ModItems.ENHANCEMENT_TABLE.get()));
    }


    /**
     * Looks up the tag's holder set in the built-in item registry. When the tag is not bound
     * there, it falls back to an empty named set keyed by the same tag, so the method still
     * returns an Ingredient tied to the tag instead of an empty Optional.
     */
    private static Ingredient ingredientOfTag(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.get(tag)
                .map(Ingredient::of)
                .orElseGet(() -> Ingredient.of(HolderSet.emptyNamed(BuiltInRegistries.ITEM, tag)));
    }


    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
