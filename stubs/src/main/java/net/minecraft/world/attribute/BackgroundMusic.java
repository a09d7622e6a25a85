// Stand-in for Minecraft: net.minecraft.world.attribute.BackgroundMusic.
package net.minecraft.world.attribute;

public class BackgroundMusic {
}
