// Stand-in for Minecraft: net.minecraft.world.attribute.AmbientSounds.
package net.minecraft.world.attribute;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record AmbientSounds(Optional<Holder<SoundEvent>> loop, Optional<AmbientMoodSettings> mood,
                            List<AmbientAdditionsSettings> additions) {
}
