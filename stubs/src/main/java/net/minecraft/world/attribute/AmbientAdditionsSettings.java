// Stand-in for Minecraft: net.minecraft.world.attribute.AmbientAdditionsSettings.
package net.minecraft.world.attribute;

public class AmbientAdditionsSettings {
}
