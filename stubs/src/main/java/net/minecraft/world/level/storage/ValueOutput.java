// Stand-in for Minecraft: net.minecraft.world.level.storage.ValueOutput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import org.jspecify.annotations.Nullable;

public interface ValueOutput {
    <T> void store(String key, Codec<T> codec, T value);

    <T> void storeNullable(String key, Codec<T> codec, @Nullable T value);

    void putBoolean(String key, boolean value);

    void putByte(String key, byte value);

    void putShort(String key, short value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void discard(String key);

    ValueOutput child(String key);

    boolean isEmpty();
}
