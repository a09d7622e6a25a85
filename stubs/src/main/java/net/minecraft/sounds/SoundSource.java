// Stand-in for Minecraft: net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

public class SoundSource {
}
