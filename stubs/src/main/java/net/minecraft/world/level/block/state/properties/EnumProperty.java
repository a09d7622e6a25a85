// Stand-in for Minecraft: net.minecraft.world.level.block.state.properties.EnumProperty.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty {
}
