// Stand-in for Minecraft: net.minecraft.world.inventory.ContainerInput.
package net.minecraft.world.inventory;

public class ContainerInput {
}
