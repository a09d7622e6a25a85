// Stand-in for Minecraft: net.minecraft.world.attribute.AmbientMoodSettings.
package net.minecraft.world.attribute;

public class AmbientMoodSettings {
}
