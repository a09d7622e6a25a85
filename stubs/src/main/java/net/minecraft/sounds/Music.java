// Stand-in for Minecraft: net.minecraft.sounds.Music.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public record Music(Holder<SoundEvent> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
    public Holder<SoundEvent> getEvent() {
        return sound;
    }

    public int getMinDelay() {
        return minDelay;
    }

    public int getMaxDelay() {
        return maxDelay;
    }

    public boolean replaceCurrentMusic() {
        return replaceCurrentMusic;
    }
}
