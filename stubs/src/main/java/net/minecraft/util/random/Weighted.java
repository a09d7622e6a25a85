// Stand-in for Minecraft: net.minecraft.util.random.Weighted.
package net.minecraft.util.random;

public record Weighted<T>(T value, int weight) {
}
