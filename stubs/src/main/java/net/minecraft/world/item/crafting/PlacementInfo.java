// Stand-in for Minecraft: net.minecraft.world.item.crafting.PlacementInfo.
package net.minecraft.world.item.crafting;

public class PlacementInfo {
}
