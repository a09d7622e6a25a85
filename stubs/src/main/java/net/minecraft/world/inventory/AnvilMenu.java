// Stand-in for Minecraft: net.minecraft.world.inventory.AnvilMenu.
package net.minecraft.world.inventory;

public class AnvilMenu {
}
