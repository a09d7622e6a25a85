// Stand-in for Minecraft: net.minecraft.world.item.crafting.display.RecipeDisplay.
package net.minecraft.world.item.crafting.display;

/**
 * Minecraft's RecipeDisplay also declares type and isEnabled.
 */
public interface RecipeDisplay {
    SlotDisplay result();

    SlotDisplay craftingStation();
}
