// Stand-in for Minecraft: net.minecraft.core.component.DataComponentType.
package net.minecraft.core.component;

public class DataComponentType {
}
