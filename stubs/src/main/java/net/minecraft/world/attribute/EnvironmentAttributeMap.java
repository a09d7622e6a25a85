// Stand-in for Minecraft: net.minecraft.world.attribute.EnvironmentAttributeMap.
package net.minecraft.world.attribute;

public class EnvironmentAttributeMap {
}
