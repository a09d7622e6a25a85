// Stand-in for Minecraft: net.minecraft.world.level.storage.ValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.Set;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);

    Optional<ValueInput> child(String key);

    ValueInput childOrEmpty(String key);

    boolean getBooleanOr(String key, boolean fallback);

    byte getByteOr(String key, byte fallback);

    int getShortOr(String key, short fallback);

    Optional<Integer> getInt(String key);

    int getIntOr(String key, int fallback);

    long getLongOr(String key, long fallback);

    Optional<Long> getLong(String key);

    float getFloatOr(String key, float fallback);

    double getDoubleOr(String key, double fallback);

    Optional<String> getString(String key);

    String getStringOr(String key, String fallback);

    Set<String> keySet();
}
