// Stand-in for JEI: mezz.jei.api.recipe.IRecipeManager.
package mezz.jei.api.recipe;

public class IRecipeManager {
}
