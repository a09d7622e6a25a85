// Stand-in for Minecraft: net.minecraft.world.item.crafting.AbstractCookingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    private final Ingredient input;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    protected AbstractCookingRecipe(Ingredient input, ItemStack result, float experience, int cookingTime) {
        this.input = input;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(SingleRecipeInput in, Level level) {
        return input.test(in.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput in) {
        return result.copy();
    }

    public Ingredient input() {
        return input;
    }

    public ItemStack result() {
        return result;
    }

    public float experience() {
        return experience;
    }

    public int cookingTime() {
        return cookingTime;
    }

    @Override
    public RecipeSerializer<? extends Recipe<SingleRecipeInput>> getSerializer() {
        // Returns null here; Minecraft's cooking recipes each return their own serializer.
        return null;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.create(input);
    }
}
