// Stand-in for Minecraft: net.minecraft.client.sounds.MusicManager.
package net.minecraft.client.sounds;

public class MusicManager {
    public void tick() {
    }
}
