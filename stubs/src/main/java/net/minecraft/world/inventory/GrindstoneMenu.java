// Stand-in for Minecraft: net.minecraft.world.inventory.GrindstoneMenu.
package net.minecraft.world.inventory;

public class GrindstoneMenu {
}
