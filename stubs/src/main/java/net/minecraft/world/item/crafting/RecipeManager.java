// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Holds only recipes handed to addRecipe or replaceRecipes, unlike Minecraft's manager, which
 * loads them from data packs on reload.
 */
public class RecipeManager implements RecipeAccess {
    private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public void addRecipe(RecipeHolder<?> holder) {
        recipes.put(holder.id(), holder);
    }

    public void replaceRecipes(Collection<RecipeHolder<?>> holders) {
        recipes.clear();
        holders.forEach(this::addRecipe);
    }

    public void removeRecipe(ResourceKey<Recipe<?>> key) {
        recipes.remove(key);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return Collections.unmodifiableCollection(recipes.values());
    }

    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
        return Optional.ofNullable(recipes.get(key));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> list = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes.values()) {
            if (holder.value().getType() == type) list.add((RecipeHolder<T>) holder);
        }
        return list;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<T> holder : this.<I, T>getAllRecipesFor(type)) {
            if (holder.value().matches(input, level)) return Optional.of(holder);
        }
        return Optional.empty();
    }
}
