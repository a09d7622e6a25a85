// Stand-in for Minecraft: net.minecraft.world.item.component.CustomData.
package net.minecraft.world.item.component;

public class CustomData {
}
