// Stand-in for Minecraft: net.minecraft.world.attribute.AmbientSounds.
package net.minecraft.world.attribute;

public class AmbientSounds {
}
