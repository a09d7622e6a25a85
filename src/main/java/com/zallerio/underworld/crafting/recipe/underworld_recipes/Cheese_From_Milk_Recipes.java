/*
 * Registers two shapeless cheese recipes, both with a craft time of 200. The bucket recipe takes
 * one to nine milk buckets, all of the same material, and gives one cheese per bucket, returning
 * each bucket empty. The bowl recipe takes exactly four or eight bowls of milk and gives one
 * cheese per four, returning a plain bowl for each. Both register a supplier of a single cheese,
 * while the actual output count comes from each recipe's assemble.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.registry.ModItems;

import java.util.List;

import net.minecraft.core.NonNullList;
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

public final class Cheese_From_Milk_Recipes {
    private Cheese_From_Milk_Recipes() {}

    public static void register() {
        // Registers the bucket version, whose supplier makes one cheese even though assemble can
        // give up to nine.
        UnderworldRecipeRegistry.register(
            recipeId("cheese_from_milk_bucket"),
            new CheeseFromMilkBucketRecipe(200),
            () -> new ItemStack(ModItems.CHEESE.get())
        );

        // Registers the bowl version under a separate key, with the same single-cheese supplier.
        UnderworldRecipeRegistry.register(
            recipeId("cheese_from_milk_bowl"),
            new CheeseFromMilkBowlRecipe(200),
            () -> new ItemStack(ModItems.CHEESE.get())
        );
    }
    
    /**
     * Wraps a path as a recipe key in the "underworld" namespace, for example
     * underworld:cheese_from_milk_bowl.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
    /**
     * Turns same-material milk buckets into cheese one for one and hands back the matching empty
     * buckets.
     */
    private static class CheeseFromMilkBucketRecipe extends UnderworldRecipeBase {
        private final int time;

        public CheeseFromMilkBucketRecipe(int time) {
            this.time = time;
        }

        /**
         * Shows a single input slot that accepts any of the seven milk buckets, with cheese as the
         * result and the crafting table as the station.
         */
        @Override
        public List<RecipeDisplay> display() {
            Ingredient milkBuckets = Ingredient.of(
                Items.MILK_BUCKET,
                ModItems.COPPER_BUCKET_OF_MILK.get(),
                ModItems.SILVER_BUCKET_OF_MILK.get(),
                ModItems.GOLDEN_BUCKET_OF_MILK.get(),
                ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get(),
                ModItems.MITHRIL_BUCKET_OF_MILK.get(),
                ModItems.ADAMANTIUM_BUCKET_OF_MILK.get()
            );

            return List.of(
                new ShapelessCraftingRecipeDisplay(
                    List.of(milkBuckets.display()),
                    new SlotDisplay.ItemSlotDisplay(ModItems.CHEESE.get().builtInRegistryHolder()),
                    new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
                )
            );
        }

        /**
         * The first milk bucket found fixes the material for the whole grid. Copper + copper
         * matches, copper + silver does not, and any non-milk item fails at once.
         */
        @Override
        public boolean matches(CraftingInput input, Level level) {
            // Stays null until the first non-empty slot is seen.
            Item requiredType = null;
            int bucketCount = 0;
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    if (!isMilkBucket(stack.getItem())) {
                        return false;
                    }
                    if (requiredType == null) {
                        requiredType = stack.getItem();
                    } else if (requiredType != stack.getItem()) {
                        return false;
                    }
                    bucketCount++;
                }
            }
            // Needs at least one bucket, so an empty grid fails. The upper bound of 9 is the size
            // of a 3x3 grid.
            return bucketCount >= 1 && bucketCount <= 9;
        }

        /**
         * Counts the non-empty slots and gives one cheese for each, so three buckets give 3
         * cheese. It does not re-check item types and relies on matches.
         */
        @Override
        public ItemStack assemble(CraftingInput input) {
            int bucketCount = 0;
            for (int i = 0; i < input.size(); i++) {
                if (!input.getItem(i).isEmpty()) {
                    bucketCount++;
                }
            }
            return new ItemStack(ModItems.CHEESE.get(), bucketCount);
        }

        /**
         * Passes every non-empty slot through getEmptyBucket. Since matches allows only milk
         * buckets, each slot gets back the empty bucket of its material.
         */
        @Override
        public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
            NonNullList<ItemStack> remainders = NonNullList.withSize(input.size(), ItemStack.EMPTY);
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    ItemStack emptyBucket = getEmptyBucket(stack.getItem());
                    // Leaves the slot EMPTY when no empty-bucket mapping exists.
                    if (!emptyBucket.isEmpty()) {
                        remainders.set(i, emptyBucket);
                    }
                }
            }
            return remainders;
        }

        /**
         * Same seven items as the Ingredient in display, and these must stay in step.
         */
        private boolean isMilkBucket(Item item) {
            return item == Items.MILK_BUCKET ||
                item == ModItems.COPPER_BUCKET_OF_MILK.get() ||
                item == ModItems.SILVER_BUCKET_OF_MILK.get() ||
                item == ModItems.GOLDEN_BUCKET_OF_MILK.get() ||
                item == ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get() ||
                item == ModItems.MITHRIL_BUCKET_OF_MILK.get() ||
                item == ModItems.ADAMANTIUM_BUCKET_OF_MILK.get();
        }

        /**
         * Maps each milk bucket to the empty bucket of its material, and gives ItemStack.EMPTY for
         * anything else.
         */
        private ItemStack getEmptyBucket(Item milkBucketItem) {
            if (milkBucketItem == Items.MILK_BUCKET) {
                return new ItemStack(Items.BUCKET);
            } else if (milkBucketItem == ModItems.COPPER_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.COPPER_BUCKET.get());
            } else if (milkBucketItem == ModItems.SILVER_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.SILVER_BUCKET.get());
            } else if (milkBucketItem == ModItems.GOLDEN_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.GOLDEN_BUCKET.get());
            } else if (milkBucketItem == ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.ANCIENT_METAL_BUCKET.get());
            } else if (milkBucketItem == ModItems.MITHRIL_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.MITHRIL_BUCKET.get());
            } else if (milkBucketItem == ModItems.ADAMANTIUM_BUCKET_OF_MILK.get()) {
                return new ItemStack(ModItems.ADAMANTIUM_BUCKET.get());
            }
            return ItemStack.EMPTY;
        }

        @Override
        public boolean isShaped() {
            return false;
        }

        @Override
        public boolean requiresExperience() {
            return false;
        }

        @Override
        public int getExperienceCost() {
            return 0;
        }

        /**
         * Returns the value given at registration, which is 200 here.
         */
        @Override
        public int getCraftTime() {
            return time;
        }
    }
    /**
     * Turns bowls of milk into cheese at four bowls per cheese and hands back the empty bowls.
     */
    private static class CheeseFromMilkBowlRecipe extends UnderworldRecipeBase {
        private final int time;

        public CheeseFromMilkBowlRecipe(int time) {
            this.time = time;
        }

        /**
         * Reuses one SlotDisplay instance four times. Only the four-bowl form appears in the view.
         */
        @Override
        public List<RecipeDisplay> display() {
            SlotDisplay milkBowl = new SlotDisplay.ItemSlotDisplay(ModItems.BOWL_OF_MILK.get().builtInRegistryHolder());
            return List.of(
                new ShapelessCraftingRecipeDisplay(
                    List.of(milkBowl, milkBowl, milkBowl, milkBowl),
                    new SlotDisplay.ItemSlotDisplay(ModItems.CHEESE.get().builtInRegistryHolder()),
                    new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
                )
            );
        }

        /**
         * Accepts only bowls of milk in any positions, with a count of exactly 4 or 8. Five bowls
         * gives false, eight gives true, and an empty grid gives 0 and fails.
         */
        @Override
        public boolean matches(CraftingInput input, Level level) {
            int bowlCount = 0;
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    if (!stack.is(ModItems.BOWL_OF_MILK.get())) {
                        return false;
                    }
                    bowlCount++;
                }
            }
            return bowlCount == 4 || bowlCount == 8;
        }

        /**
         * Uses integer division, so 4 bowls give 1 cheese and 8 give 2. matches limits the count
         * to these two multiples of four.
         */
        @Override
        public ItemStack assemble(CraftingInput input) {
            int bowlCount = 0;
            for (int i = 0; i < input.size(); i++) {
                if (!input.getItem(i).isEmpty()) {
                    bowlCount++;
                }
            }
            return new ItemStack(ModItems.CHEESE.get(), bowlCount / 4);
        }

        /**
         * Every bowl-of-milk slot gets a plain bowl back, and all other slots stay EMPTY.
         */
        @Override
        public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
            NonNullList<ItemStack> remainders = NonNullList.withSize(input.size(), ItemStack.EMPTY);
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty() && stack.is(ModItems.BOWL_OF_MILK.get())) {
                    remainders.set(i, new ItemStack(Items.BOWL));
                }
            }
            return remainders;
        }

        @Override
        public boolean isShaped() {
            return false;
        }

        @Override
        public boolean requiresExperience() {
            return false;
        }

        @Override
        public int getExperienceCost() {
            return 0;
        }

        /**
         * Returns the value given at registration, which is 200 here.
         */
        @Override
        public int getCraftTime() {
            return time;
        }
    }
}
