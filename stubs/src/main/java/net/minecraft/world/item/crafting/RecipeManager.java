// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
