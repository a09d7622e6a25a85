// Stand-in for Minecraft: net.minecraft.util.random.WeightedList.
package net.minecraft.util.random;

public class WeightedList {
}
