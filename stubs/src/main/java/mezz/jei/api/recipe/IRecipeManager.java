// Stand-in for JEI: mezz.jei.api.recipe.IRecipeManager.
package mezz.jei.api.recipe;

import java.util.Collection;
import mezz.jei.api.recipe.types.IRecipeType;

public interface IRecipeManager {
    <R> IRecipeLookup<R> createRecipeLookup(IRecipeType<R> recipeType);

    <T> void hideRecipes(IRecipeType<T> recipeType, Collection<T> recipes);

    <T> void unhideRecipes(IRecipeType<T> recipeType, Collection<T> recipes);
}
