// Stand-in for Minecraft: net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();

    /**
     * Only appends to the played list; nothing is heard.
     */
    public void play(SoundInstance sound) {
        played.add(sound);
    }

    public void tick(boolean paused) {
    }

    public List<SoundInstance> getPlayed() {
        return played;
    }
}
