// Stand-in for Minecraft: net.minecraft.network.codec.StreamMemberEncoder.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
