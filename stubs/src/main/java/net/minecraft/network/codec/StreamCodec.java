// Stand-in for Minecraft: net.minecraft.network.codec.StreamCodec.
package net.minecraft.network.codec;

public class StreamCodec {
}
