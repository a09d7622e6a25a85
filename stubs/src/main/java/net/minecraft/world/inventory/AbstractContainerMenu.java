// Stand-in for Minecraft: net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
}
