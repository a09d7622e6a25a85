// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");
    RecipeType<SmeltingRecipe> SMELTING = register("smelting");
    RecipeType<AbstractCookingRecipe> BLASTING = register("blasting");
    RecipeType<AbstractCookingRecipe> SMOKING = register("smoking");
    RecipeType<AbstractCookingRecipe> CAMPFIRE_COOKING = register("campfire_cooking");
    RecipeType<Recipe<?>> STONECUTTING = register("stonecutting");
    RecipeType<Recipe<?>> SMITHING = register("smithing");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        // Adds nothing to a registry here; Minecraft registers each type in the recipe type
        // registry.
        return simple(name);
    }

    static <T extends Recipe<?>> RecipeType<T> simple(String name) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
