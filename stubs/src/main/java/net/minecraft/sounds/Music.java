// Stand-in for Minecraft: net.minecraft.sounds.Music.
package net.minecraft.sounds;

public class Music {
}
