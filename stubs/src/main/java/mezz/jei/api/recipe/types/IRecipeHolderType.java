// Stand-in for JEI: mezz.jei.api.recipe.types.IRecipeHolderType.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public interface IRecipeHolderType<R extends Recipe<?>> extends IRecipeType<RecipeHolder<R>> {
    @SuppressWarnings("unchecked")
    static <R extends Recipe<?>> IRecipeHolderType<R> create(Identifier uid) {
        return new IRecipeHolderType<>() {
            @Override
            public Identifier getUid() {
                return uid;
            }

            @Override
            public Class<? extends RecipeHolder<R>> getRecipeClass() {
                return (Class<? extends RecipeHolder<R>>) (Class<?>) RecipeHolder.class;
            }
        };
    }
}
