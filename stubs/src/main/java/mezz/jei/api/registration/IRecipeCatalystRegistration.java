// Stand-in for JEI: mezz.jei.api.registration.IRecipeCatalystRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.world.level.ItemLike;

public interface IRecipeCatalystRegistration {
    void addCraftingStation(IRecipeType<?> recipeType, ItemLike... ingredients);
}
