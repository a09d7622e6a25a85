// Stand-in for Minecraft: net.minecraft.world.attribute.BackgroundMusic.
package net.minecraft.world.attribute;

import net.minecraft.sounds.Music;
import org.jspecify.annotations.Nullable;

public record BackgroundMusic(@Nullable Music defaultMusic) {
}
