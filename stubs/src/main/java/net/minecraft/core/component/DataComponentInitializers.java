// Stand-in for Minecraft: net.minecraft.core.component.DataComponentInitializers.
package net.minecraft.core.component;

public class DataComponentInitializers {
}
