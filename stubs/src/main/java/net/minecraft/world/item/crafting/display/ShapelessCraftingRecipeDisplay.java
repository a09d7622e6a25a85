// Stand-in for Minecraft: net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay.
package net.minecraft.world.item.crafting.display;

public class ShapelessCraftingRecipeDisplay {
}
