// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeAccess.
package net.minecraft.world.item.crafting;

public interface RecipeAccess {
}
