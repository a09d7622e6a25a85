// Stand-in for Minecraft: net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

import java.util.Optional;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public StringTag copy() {
        return this;
    }

    @Override
    public Optional<String> asString() {
        return Optional.of(value);
    }

    /**
     * No escaping here; Minecraft escapes quotes and backslashes.
     */
    @Override
    public String toString() {
        return "\"" + value + "\"";
    }
}
