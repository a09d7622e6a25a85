// Stand-in for Minecraft: net.minecraft.stats.ServerRecipeBook.
package net.minecraft.stats;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerRecipeBook {
    private final Set<RecipeHolder<?>> known = new LinkedHashSet<>();

    public int addRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (RecipeHolder<?> recipe : recipes) {
            if (known.add(recipe)) {
                added++;
            }
        }
        return added;
    }

    public int removeRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int removed = 0;
        for (RecipeHolder<?> recipe : recipes) {
            if (known.remove(recipe)) {
                removed++;
            }
        }
        return removed;
    }

    public boolean contains(RecipeHolder<?> recipe) {
        return known.contains(recipe);
    }

    /**
     * This sends nothing in this stub, while Minecraft's version sends the player their recipe
     * book.
     */
    public void sendInitialRecipeBook(ServerPlayer player) {
    }
}
