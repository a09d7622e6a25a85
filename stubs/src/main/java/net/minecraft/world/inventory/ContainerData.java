// Stand-in for Minecraft: net.minecraft.world.inventory.ContainerData.
package net.minecraft.world.inventory;

public class ContainerData {
}
