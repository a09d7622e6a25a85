/*
 * Registers a shapeless crafting recipe that turns one filled milk bucket of any of seven
 * materials plus four bowls into four bowls of milk, handing back the empty bucket of the same
 * material. The registry receives the recipe key, the recipe object and a supplier for the same
 * four-bowl result. The nested recipe class does the matching, the output, the leftovers and the
 * display shown in recipe views. Craft time is fixed once through its constructor.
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

public final class Bowl_Of_Milk_From_Bucket_Of_Milk {
    private Bowl_Of_Milk_From_Bucket_Of_Milk() {}

    /**
     * Registers with a craft time of 100. The supplier builds the same four bowls of milk that
     * assemble returns.
     */
    public static void register() {
        UnderworldRecipeRegistry.register(
            recipeId("bowl_of_milk_from_bucket_of_milk"),
            new BowlOfMilkFromBucketRecipe(100),
            () -> new ItemStack(ModItems.BOWL_OF_MILK.get(), 4)
        );
    }
    /**
     * Wraps a path as a recipe key in the "underworld" namespace, so
     * "bowl_of_milk_from_bucket_of_milk" becomes underworld:bowl_of_milk_from_bucket_of_milk.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
    /**
     * Written by hand because the leftovers depend on which bucket material was used, which
     * getRemainingItems works out slot by slot.
     */
    private static class BowlOfMilkFromBucketRecipe extends UnderworldRecipeBase {
        /**
         * Set only by the constructor and returned unchanged by getCraftTime.
         */
        private final int time;

        public BowlOfMilkFromBucketRecipe(int time) {
            this.time = time;
        }

        /**
         * Builds one shapeless display with five input slots: any of the seven milk buckets, then
         * four bowls. It shows bowl of milk as the result and the crafting table as the station.
         */
        @Override
        public List<RecipeDisplay> display() {
            // 一个奶桶（任一材质）和四个碗
            Ingredient milkBuckets = Ingredient.of(
                Items.MILK_BUCKET,
                ModItems.COPPER_BUCKET_OF_MILK.get(),
                ModItems.SILVER_BUCKET_OF_MILK.get(),
                ModItems.GOLDEN_BUCKET_OF_MILK.get(),
                ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get(),
                ModItems.MITHRIL_BUCKET_OF_MILK.get(),
                ModItems.ADAMANTIUM_BUCKET_OF_MILK.get()
            );
            // Each bowl gets its own slot entry, so the view shows four bowl slots rather than
            // one.
            List<SlotDisplay> slots = List.of(
                milkBuckets.display(),
                Ingredient.of(Items.BOWL).display(),
                Ingredient.of(Items.BOWL).display(),
                Ingredient.of(Items.BOWL).display(),
                Ingredient.of(Items.BOWL).display()
            );
            return List.of(new ShapelessCraftingRecipeDisplay(
                slots,
                new SlotDisplay.ItemSlotDisplay(ModItems.BOWL_OF_MILK.get().builtInRegistryHolder()),
                new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE.builtInRegistryHolder())
            ));
        }

        /**
         * Counts milk buckets and bowls in any slot positions. It matches only with exactly one
         * bucket and exactly four bowls: 1 bucket + 4 bowls gives true, 1 + 3 gives false, 2 + 4
         * gives false. An empty grid leaves both counts at 0 and fails.
         */
        @Override
        public boolean matches(CraftingInput input, Level level) {
            int milkBucketCount = 0;
            int bowlCount = 0;

            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                // Empty slots are skipped, so gaps in the layout do not matter.
                if (!stack.isEmpty()) {
                    if (isMilkBucket(stack.getItem())) {
                        milkBucketCount++;
                    } else if (stack.is(Items.BOWL)) {
                        bowlCount++;
                    } else {
                        // Any item that is neither a milk bucket nor a bowl rejects the whole grid
                        // at once.
                        return false;
                    }
                }
            }

            return milkBucketCount == 1 && bowlCount == 4;
        }

        /**
         * Ignores the input and always gives four bowls of milk, relying on matches having checked
         * the grid first.
         */
        @Override
        public ItemStack assemble(CraftingInput input) {
            return new ItemStack(ModItems.BOWL_OF_MILK.get(), 4);
        }

        /**
         * Starts with one EMPTY entry per input slot. Only the milk bucket slot is replaced, by
         * its material's empty bucket. Bowl slots keep EMPTY, so the bowls are used up.
         */
        @Override
        public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
            NonNullList<ItemStack> remainders = NonNullList.withSize(input.size(), ItemStack.EMPTY);
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty() && isMilkBucket(stack.getItem())) {
                    ItemStack emptyBucket = getEmptyBucket(stack.getItem());
                    // Leaves the slot EMPTY if getEmptyBucket has no mapping for the item.
                    if (!emptyBucket.isEmpty()) {
                        remainders.set(i, emptyBucket);
                    }
                }
            }
            return remainders;
        }

        /**
         * Compares item identity against the seven milk bucket items. This list must match the
         * Ingredient in display and the branches in getEmptyBucket, so adding a bucket material
         * means changing all three.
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
         * Maps each milk bucket to the empty bucket of the same material, for example the vanilla
         * milk bucket to the vanilla bucket. Any other item gives ItemStack.EMPTY.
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

        /**
         * Shapeless, consistent with matches ignoring slot positions.
         */
        @Override
        public boolean isShaped() {
            return false;
        }

        /**
         * No experience is needed, and getExperienceCost agrees with 0.
         */
        @Override
        public boolean requiresExperience() {
            return false;
        }

        @Override
        public int getExperienceCost() {
            return 0;
        }

        /**
         * Returns the value given at registration, which is 100 here.
         */
        @Override
        public int getCraftTime() {
            return time;
        }
    }
}
