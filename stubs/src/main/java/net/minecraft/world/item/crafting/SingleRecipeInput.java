// Stand-in for Minecraft: net.minecraft.world.item.crafting.SingleRecipeInput.
package net.minecraft.world.item.crafting;

public class SingleRecipeInput {
}
