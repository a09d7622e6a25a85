// Stand-in for Minecraft: net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

public class Property {
}
