// Stand-in for Minecraft: net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay.
package net.minecraft.world.item.crafting.display;

public class ShapedCraftingRecipeDisplay {
}
