// Stand-in for Minecraft: net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    // The stand-in leaves the sound events unset (null); only volume and pitch are real.
    public static final SoundType EMPTY = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType WOOD = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType GRAVEL = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType GRASS = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType METAL = new SoundType(1.0F, 1.5F, null, null, null, null, null);
    public static final SoundType GLASS = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType ANVIL = new SoundType(0.3F, 1.0F, null, null, null, null, null);
    public static final SoundType NETHERITE_BLOCK = new SoundType(1.0F, 1.0F, null, null, null, null, null);

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
                     SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getStepSound() { return stepSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
    public SoundEvent getHitSound() { return hitSound; }
    public SoundEvent getFallSound() { return fallSound; }
}
