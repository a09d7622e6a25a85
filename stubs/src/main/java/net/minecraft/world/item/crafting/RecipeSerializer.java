// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeSerializer.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
