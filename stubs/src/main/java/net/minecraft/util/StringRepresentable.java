// Stand-in for Minecraft: net.minecraft.util.StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        E[] all = values.get();
        return Codec.STRING.xmap(name -> {
            for (E e : all) {
                if (e.getSerializedName().equals(name)) {
                    return e;
                }
            }
            // Throws on unknown names; Minecraft's enum codec returns an error result instead.
            throw new IllegalArgumentException("Unknown element name: " + name);
        }, StringRepresentable::getSerializedName);
    }

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromValues(Supplier<E[]> values) {
        return fromEnum(values);
    }
}
