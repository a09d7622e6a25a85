// Stand-in for Minecraft: net.minecraft.world.item.crafting.display.SlotDisplay.
package net.minecraft.world.item.crafting.display;

public class SlotDisplay {
}
