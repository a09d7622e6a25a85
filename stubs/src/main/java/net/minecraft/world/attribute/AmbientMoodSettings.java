// Stand-in for Minecraft: net.minecraft.world.attribute.AmbientMoodSettings.
package net.minecraft.world.attribute;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record AmbientMoodSettings(Holder<SoundEvent> soundEvent, int tickDelay, int blockSearchExtent,
                                  double soundPositionOffset) {
}
