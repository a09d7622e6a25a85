// Stand-in for Minecraft: net.minecraft.world.item.crafting.CraftingInput.
package net.minecraft.world.item.crafting;

public class CraftingInput {
}
