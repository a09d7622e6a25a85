// Stand-in for Minecraft: net.minecraft.stats.ServerRecipeBook.
package net.minecraft.stats;

public class ServerRecipeBook {
}
