// Stand-in for Minecraft: net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

import java.util.Optional;

public interface NumericTag extends Tag {
    Number box();

    @Override
    default Optional<Number> asNumber() {
        return Optional.of(box());
    }
}
