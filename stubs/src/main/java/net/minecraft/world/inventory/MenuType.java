// Stand-in for Minecraft: net.minecraft.world.inventory.MenuType.
package net.minecraft.world.inventory;

public class MenuType {
}
