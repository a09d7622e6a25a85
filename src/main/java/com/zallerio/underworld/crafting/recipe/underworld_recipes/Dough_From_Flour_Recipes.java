/*
 * Registers one recipe that turns four flour and any water bucket into four dough, using its own
 * recipe class rather than ShapedRecipeHelper. The water ingredient accepts the vanilla water
 * bucket and six mod metal variants, and getRemainingItems maps each of those same seven items
 * back to its empty bucket. DoughCraftingRecipe matches on the bounding box of the placed items
 * and builds its own recipe-book display. It also reports a fixed craft time and experience.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Dough_From_Flour_Recipes {


    private Dough_From_Flour_Recipes() {
    }

    public static void register() {
        registerDoughRecipe();
    }

    private static void registerDoughRecipe() {
        // 用于匹配任何种类的水桶
        Ingredient waterBuckets = Ingredient.of(
                Items.WATER_BUCKET,
                ModItems.COPPER_BUCKET_OF_WATER.get(),
                ModItems.SILVER_BUCKET_OF_WATER.get(),
                ModItems.GOLDEN_BUCKET_OF_WATER.get(),
                ModItems.ANCIENT_METAL_BUCKET_OF_WATER.get(),
                ModItems.MITHRIL_BUCKET_OF_WATER.get(),
                ModItems.ADAMANTIUM_BUCKET_OF_WATER.get()
        );

        Ingredient flour = Ingredient.of(ModItems.FLOUR.get());

        // 模式：第一行( F )是面粉，第二行(FWF)是面粉-水桶-面粉，第三行( F )是面粉
        List<String> pattern = List.of(" F ", "FWF", " F ");
        // Map.of rejects duplicate keys and null values, and the constructor copies the map again.
        Map<Character, Ingredient> ingredients = Map.of(
                'F', flour,
                'W', waterBuckets
        );

        // The count of 4 appears in both suppliers. Experience 0 makes requiresExperience() false,
        // and the craft time is 100.
        UnderworldRecipeRegistry.register(
                recipeId("dough_from_flour"),
                new DoughCraftingRecipe(
                        pattern,
                        ingredients,
                        () -> new ItemStack(ModItems.DOUGH.get(), 4), // 产出 4 个生面团
                        0,
                        100
                ),
                () -> new ItemStack(ModItems.DOUGH.get(), 4)
        );
    }

    /**
     * Builds the key underworld:dough_from_flour in the recipe registry.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }

    // 内部类：自定义的合成配方实现，支持在制作时返回盛放水桶容器
    private static class DoughCraftingRecipe extends UnderworldRecipeBase {
        /**
         * Pattern rows after RecipeShapeHelper.normalize; display() and matches() both take the
         * grid width from the first row.
         */
        private final List<String> pattern;
        /**
         * Maps each non-space pattern character to its ingredient. A character without an entry
         * shows as an empty slot in display() but makes matches() return false.
         */
        private final Map<Character, Ingredient> ingredients;
        /**
         * Invoked anew by display() and assemble(); display() uses only the item of the stack it
         * returns.
         */
        private final java.util.function.Supplier<ItemStack> result;
        /**
         * Returned by getExperienceCost(), and requiresExperience() is true only when it is above
         * 0.
         */
        private final int experience;
        private final int time;

        public DoughCraftingRecipe(List<String> pattern,
                                   Map<Character, Ingredient> ingredients,
                                   java.util.function.Supplier<ItemStack> result,
                                   int experience,
                                   int time) {
            // List.copyOf and Map.copyOf make both collections unmodifiable and throw on null
            // elements, keys or values.
            this.pattern = java.util.List.copyOf(com.zallerio.underworld.crafting.recipe.helper.RecipeShapeHelper.normalize(pattern));
            this.ingredients = java.util.Map.copyOf(ingredients);
            this.result = result;
            this.experience = experience;
            this.time = time;
        }

        /**
         * Walks the pattern row by row into width*height slots. For " F ","FWF"," F " that gives
         * nine slots: empty, flour, empty, flour, water buckets, flour, empty, flour, empty. It
         * returns one shaped display with the dough item as result and the vanilla crafting table
         * as station, and an empty pattern gives a 0x0 display.
         */
        @Override
        public java.util.List<net.minecraft.world.item.crafting.display.RecipeDisplay> display() {
            int height = pattern.size();
            int width = height > 0 ? pattern.getFirst().length() : 0;

            java.util.List<net.minecraft.world.item.crafting.display.SlotDisplay> slots = new java.util.ArrayList<>(width * height);

            for (int y = 0; y < height; y++) {
                String line = pattern.get(y);
                for (int x = 0; x < width; x++) {
                    char c = line.charAt(x);

                    if (c == ' ') {
                        slots.add(net.minecraft.world.item.crafting.display.SlotDisplay.Empty.INSTANCE);
                    } else {
                        Ingredient ing = ingredients.get(c);
                        slots.add(ing != null ? ing.display() : net.minecraft.world.item.crafting.display.SlotDisplay.Empty.INSTANCE);
                    }
                }
            }

            return java.util.List.of(
                    new net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay(
                            width,
                            height,
                            slots,
                            new net.minecraft.world.item.crafting.display.SlotDisplay.ItemSlotDisplay(result.get().getItem().builtInRegistryHolder()),
                            new net.minecraft.world.item.crafting.display.SlotDisplay.ItemSlotDisplay(net.minecraft.world.item.Items.CRAFTING_TABLE.builtInRegistryHolder())
                    )
            );
        }

        /**
         * Finds the smallest box around all non-empty slots, requires it to be exactly the
         * pattern's size, then checks each pattern cell against the grid cell at the same offset
         * from the box corner. Every item lies inside that box, so no stray item can sit outside
         * the pattern, and the shape may sit anywhere in a larger grid. Example: the flour plus
         * with a bucket in the middle of a 3x3 grid gives minX=minY=0 and maxX=maxY=2, a 3x3 box
         * equal to the pattern. Mirroring is not tried, and this pattern is symmetric.
         */
        @Override
        public boolean matches(net.minecraft.world.item.crafting.CraftingInput input, net.minecraft.world.level.Level level) {
            int inputWidth = input.width();
            int inputHeight = input.height();

            // Sentinel values, so the first non-empty slot sets all four bounds.
            int minX = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;

            int totalItemsCount = 0;

            for (int y = 0; y < inputHeight; y++) {
                for (int x = 0; x < inputWidth; x++) {
                    ItemStack stack = input.getItem(x + y * inputWidth);
                    if (!stack.isEmpty()) {
                        totalItemsCount++;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }

            // With no items the bounds keep their sentinel values, so the grid is rejected before
            // any size is derived from them.
            if (totalItemsCount == 0) {
                return false;
            }

            int placedWidth = maxX - minX + 1;
            int placedHeight = maxY - minY + 1;

            int recipeHeight = pattern.size();
            int recipeWidth = recipeHeight > 0 ? pattern.get(0).length() : 0;

            // A 2x2 grid can never produce a 3x3 box, so this pattern fails there on size alone.
            if (placedWidth != recipeWidth || placedHeight != recipeHeight) {
                return false;
            }

            for (int rY = 0; rY < recipeHeight; rY++) {
                String line = pattern.get(rY);
                for (int rX = 0; rX < recipeWidth; rX++) {
                    // Rows shorter than the first are read as spaces.
                    char patternKey = rX < line.length() ? line.charAt(rX) : ' ';

                    int gridX = minX + rX;
                    int gridY = minY + rY;
                    ItemStack actualStack = input.getItem(gridX + gridY * inputWidth);

                    // A space cell must be empty, so an extra item inside the box, such as flour
                    // in a corner, fails the match.
                    if (patternKey == ' ') {
                        if (!actualStack.isEmpty()) {
                            return false;
                        }
                    } else {
                        Ingredient requiredIngredient = ingredients.get(patternKey);
                        // A key missing from the map fails the match just as a wrong item would.
                        if (requiredIngredient == null || !requiredIngredient.test(actualStack)) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }

        /**
         * Returns a copy of a fresh four-dough stack without reading the input.
         */
        @Override
        public ItemStack assemble(net.minecraft.world.item.crafting.CraftingInput input) {
            return result.get().copy();
        }

        /**
         * Builds one remainder slot per input slot, all empty by default. Only slots holding one
         * of the seven water buckets get the matching empty bucket, so the flour slots and every
         * other slot stay empty.
         */
        @Override
        public net.minecraft.core.NonNullList<ItemStack> getRemainingItems(net.minecraft.world.item.crafting.CraftingInput input) {
            net.minecraft.core.NonNullList<ItemStack> remainders = net.minecraft.core.NonNullList.withSize(input.size(), ItemStack.EMPTY);

            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    // 判断是否为水桶，如果是，则返回对应的空桶
                    ItemStack emptyBucket = getEmptyBucket(stack.getItem());
                    if (!emptyBucket.isEmpty()) {
                        remainders.set(i, emptyBucket);
                    }
                }
            }

            return remainders;
        }

        /**
         * Compares item identity against each water-bucket variant in turn, resolving the mod
         * items with get() on every call. The seven branches mirror the waterBuckets ingredient,
         * and any other item yields ItemStack.EMPTY, which the caller leaves unset.
         */
        private ItemStack getEmptyBucket(net.minecraft.world.item.Item waterBucketItem) {
            if (waterBucketItem == net.minecraft.world.item.Items.WATER_BUCKET) {
                return new ItemStack(net.minecraft.world.item.Items.BUCKET);
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.COPPER_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.COPPER_BUCKET.get());
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.SILVER_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.SILVER_BUCKET.get());
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.GOLDEN_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.GOLDEN_BUCKET.get());
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.ANCIENT_METAL_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.ANCIENT_METAL_BUCKET.get());
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.MITHRIL_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.MITHRIL_BUCKET.get());
            } else if (waterBucketItem == com.zallerio.underworld.registry.ModItems.ADAMANTIUM_BUCKET_OF_WATER.get()) {
                return new ItemStack(com.zallerio.underworld.registry.ModItems.ADAMANTIUM_BUCKET.get());
            }
            return ItemStack.EMPTY;
        }

        @Override
        public boolean isShaped() {
            return true;
        }

        /**
         * With the experience of 0 passed at registration, this returns false.
         */
        @Override
        public boolean requiresExperience() {
            return experience > 0;
        }

        @Override
        public int getExperienceCost() {
            return experience;
        }

        @Override
        public int getCraftTime() {
            return time;
        }
    }
}
