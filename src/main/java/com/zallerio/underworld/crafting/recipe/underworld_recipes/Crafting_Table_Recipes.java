/*
 * Registers eight crafting-table recipes, one per material tier, through one shared builder
 * method. Every recipe defines the same thirteen letter keys, and the 2x2 pattern alone picks the
 * four that are used, so tiers differ only in pattern and result item. The flint table takes
 * flint, sinew, a stick and any log. Each metal table takes its ingot, leather, a stick and any
 * plank. Tag-based keys go through ingredientOfTag, which still returns an ingredient when the
 * item registry holds no set for the tag.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Crafting_Table_Recipes {
    private Crafting_Table_Recipes() {
    }

    public static void register() {
        registerFlint_Crafting_Table();
        registerCopper_Crafting_Table();
        registerSilver_Crafting_Table();
        registerGold_Crafting_Table();
        registerIron_Crafting_Table();
        registerAncient_Metal_Crafting_Table();
        registerMithril_Crafting_Table();
        registerAdamantium_Crafting_Table();
    }

    /**
     * Flint beside sinew on top, and a stick beside any log below.
     */
    private static void registerFlint_Crafting_Table() {
        register(
                "flint_crafting_table",
                new String[]{"AB", "DE"},
                ModItems.FLINT_CRAFTING_TABLE.get()
        );
    }

    /**
     * The metal tables share the "?C","DF" layout: tier metal top-left, leather top-right, stick
     * bottom-left, any plank bottom-right; here the metal is a copper ingot ('G').
     */
    private static void registerCopper_Crafting_Table() {
        register(
                "copper_crafting_table",
                new String[]{"GC", "DF"},
                ModItems.COPPER_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with a silver ingot ('H') as the tier metal.
     */
    private static void registerSilver_Crafting_Table() {
        register(
                "silver_crafting_table",
                new String[]{"HC", "DF"},
                ModItems.SILVER_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with a gold ingot ('I').
     */
    private static void registerGold_Crafting_Table() {
        register(
                "gold_crafting_table",
                new String[]{"IC", "DF"},
                ModItems.GOLD_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with an iron ingot ('J').
     */
    private static void registerIron_Crafting_Table() {
        register(
                "iron_crafting_table",
                new String[]{"JC", "DF"},
                ModItems.IRON_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with an ancient metal ingot ('K').
     */
    private static void registerAncient_Metal_Crafting_Table() {
        register(
                "ancient_metal_crafting_table",
                new String[]{"KC", "DF"},
                ModItems.ANCIENT_METAL_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with a mithril ingot ('L').
     */
    private static void registerMithril_Crafting_Table() {
        register(
                "mithril_crafting_table",
                new String[]{"LC", "DF"},
                ModItems.MITHRIL_CRAFTING_TABLE.get()
        );
    }

    /**
     * Same layout, with an adamantium ingot ('M').
     */
    private static void registerAdamantium_Crafting_Table() {
        register(
                "adamantium_crafting_table",
                new String[]{"MC", "DF"},
                ModItems.ADAMANTIUM_CRAFTING_TABLE.get()
        );
    }

    /**
     * Every key from A to M is defined on each builder whatever the pattern, so a new tier only
     * needs one more letter here and a pattern that uses it. Every table takes time 100 and
     * experience 0, and both suppliers wrap the passed item in a fresh single stack.
     */
    private static void register(String id,
                                 String[] pattern,
                                 net.minecraft.world.item.Item item) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('A', Ingredient.of(Items.FLINT))
                        .define('B', Ingredient.of(ModItems.SINEW.get()))
                        .define('C', Ingredient.of(Items.LEATHER))
                        .define('D', Ingredient.of(Items.STICK))
                        .define('E', ingredientOfTag(ItemTags.LOGS))
                        .define('F', ingredientOfTag(ItemTags.PLANKS))
                        .define('G', Ingredient.of(Items.COPPER_INGOT))
                        .define('H', Ingredient.of(ModItems.SILVER_INGOT.get()))
                        .define('I', Ingredient.of(Items.GOLD_INGOT))
                        .define('J', Ingredient.of(Items.IRON_INGOT))
                        .define('K', Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()))
                        .define('L', Ingredient.of(ModItems.MITHRIL_INGOT.get()))
                        .define('M', Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()))
                        .result(() -> new ItemStack(item))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(item)
        );
    }

    /**
     * Looks the tag up in the built-in item registry and uses the named holder set it finds. If
     * there is none, it falls back to an empty named set carrying the same tag key, so the recipe
     * still builds rather than failing on a missing set.
     */
    private static Ingredient ingredientOfTag(TagKey<net.minecraft.world.item.Item> tag) {
        return BuiltInRegistries.ITEM
                .get(tag)
                .map(Ingredient::of)
                .orElseGet(() -> Ingredient.of(HolderSet.emptyNamed(BuiltInRegistries.ITEM, tag)));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
