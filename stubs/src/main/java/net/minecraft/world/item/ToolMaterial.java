// Stand-in for Minecraft: net.minecraft.world.item.ToolMaterial.
package net.minecraft.world.item;

public class ToolMaterial {
}
