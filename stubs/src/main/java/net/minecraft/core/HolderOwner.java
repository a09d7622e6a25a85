// Stand-in for Minecraft: net.minecraft.core.HolderOwner.
package net.minecraft.core;

public interface HolderOwner<T> {
    default boolean canSerializeIn(HolderOwner<T> other) {
        return other == this;
    }
}
