/*
 * Registers six shaped shield recipes, copper through adamantium, in the "underworld" namespace.
 * Each tier method passes an id, a metal ingredient, a result item and a time to a shared register
 * helper. That helper uses any item in the planks tag for the wooden body, resolved through
 * ingredientOfTag against BuiltInRegistries.ITEM at the moment register() runs. Copper uses a time
 * of 200, silver and gold use 300, and ancient metal, mithril and adamantium use 600, 1000 and
 * 1600.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.HolderOwner;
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

public final class Underworld_Shield_Recipes {
    private Underworld_Shield_Recipes() {}

    public static void register() {
        registerCopperShield();
        registerSilverShield();
        registerGoldenShield();
        registerAncientMetalShield();
        registerMithrilShield();
        registerAdamantiumShield();
    }

    private static void registerCopperShield() {
        register("copper_shield", Ingredient.of(Items.COPPER_INGOT), ModItems.COPPER_SHIELD.get(), 200);
    }

    private static void registerSilverShield() {
        register("silver_shield", Ingredient.of(ModItems.SILVER_INGOT.get()), ModItems.SILVER_SHIELD.get(), 300);
    }

    private static void registerGoldenShield() {
        register("golden_shield", Ingredient.of(Items.GOLD_INGOT), ModItems.GOLDEN_SHIELD.get(), 300);
    }

    private static void registerAncientMetalShield() {
        register("ancient_metal_shield", Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()), ModItems.ANCIENT_METAL_SHIELD.get(), 600);
    }

    private static void registerMithrilShield() {
        register("mithril_shield", Ingredient.of(ModItems.MITHRIL_INGOT.get()), ModItems.MITHRIL_SHIELD.get(), 1000);
    }

    private static void registerAdamantiumShield() {
        register("adamantium_shield", Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()), ModItems.ADAMANTIUM_SHIELD.get(), 1600);
    }

    /**
     * The pattern needs six planks (P) and one piece of metal (M) at the top centre, with both
     * bottom corners left empty. ingredientOfTag runs once per shield, so each recipe builds its
     * own planks ingredient. Experience is 0, and the result supplier goes to both the recipe and
     * the registry.
     */
    private static void register(String id, Ingredient metalIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("PMP", "PPP", " P ")
                        .define('P', ingredientOfTag(ItemTags.PLANKS))
                        .define('M', metalIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    // Falls back to an empty named set when the tag is not bound yet
    private static Ingredient ingredientOfTag(TagKey<Item> tag) {
        // get(tag) yields an Optional of the registry's named set for the tag, and when that is
        // present it becomes the ingredient directly. In the other case, the new set carries the
        // same tag key and uses the item registry as its owner, so the ingredient still names the
        // planks tag, but its contents start with no items.
        return BuiltInRegistries.ITEM
                .get(tag)
                .map(Ingredient::of)
                .orElseGet(() -> Ingredient.of(
                        HolderSet.emptyNamed(
                                (HolderOwner<Item>) BuiltInRegistries.ITEM,
                                tag
                        )
                ));
    }

    /**
     * Puts the path under the "underworld" namespace, so "mithril_shield" becomes the key
     * underworld:mithril_shield in Registries.RECIPE.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
