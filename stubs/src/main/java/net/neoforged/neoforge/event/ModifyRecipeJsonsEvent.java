// Stand-in for NeoForge: net.neoforged.neoforge.event.ModifyRecipeJsonsEvent.
package net.neoforged.neoforge.event;

import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class ModifyRecipeJsonsEvent extends Event {
    private final Map<Identifier, JsonElement> recipeJsons;

    public ModifyRecipeJsonsEvent(Map<Identifier, JsonElement> recipeJsons) {
        this.recipeJsons = recipeJsons;
    }

    public Map<Identifier, JsonElement> getRecipeJsons() {
        return recipeJsons;
    }
}
