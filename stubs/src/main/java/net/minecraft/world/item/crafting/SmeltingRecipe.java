// Stand-in for Minecraft: net.minecraft.world.item.crafting.SmeltingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    /**
     * Takes no group or book category, unlike Minecraft's constructor.
     */
    public SmeltingRecipe(Ingredient input, ItemStack result, float experience, int cookingTime) {
        super(input, result, experience, cookingTime);
    }

    @Override
    public RecipeType<SmeltingRecipe> getType() {
        return RecipeType.SMELTING;
    }
}
