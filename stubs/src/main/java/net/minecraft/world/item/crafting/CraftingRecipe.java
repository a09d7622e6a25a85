// Stand-in for Minecraft: net.minecraft.world.item.crafting.CraftingRecipe.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe {
}
