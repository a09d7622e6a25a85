// Stand-in for Minecraft: net.minecraft.world.attribute.EnvironmentAttributes.
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
}
