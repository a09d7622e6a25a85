// Stand-in for Minecraft: net.minecraft.world.inventory.ContainerLevelAccess.
package net.minecraft.world.inventory;

public class ContainerLevelAccess {
}
