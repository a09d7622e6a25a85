// Stand-in for Minecraft: net.minecraft.client.resources.sounds.SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final Identifier identifier;
    private final float volume;
    private final float pitch;

    public SimpleSoundInstance(Identifier identifier, float volume, float pitch) {
        this.identifier = identifier;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
        return forUI(sound.value(), pitch);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return forUI(sound, pitch, 0.25F);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound.location(), volume, pitch);
    }

    @Override
    public Identifier getIdentifier() {
        return identifier;
    }

    /**
     * Returns the stored volume as given, and getPitch likewise; Minecraft scales both by values
     * sampled from the resolved sound.
     */
    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }
}
