// Stand-in for JEI: mezz.jei.api.constants.RecipeTypes.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.types.IRecipeHolderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.CraftingRecipe;

public final class RecipeTypes {
    public static final IRecipeHolderType<CraftingRecipe> CRAFTING =
            IRecipeHolderType.create(Identifier.withDefaultNamespace("crafting"));

    private RecipeTypes() {
    }
}
