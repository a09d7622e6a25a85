// Stand-in for Minecraft: net.minecraft.util.valueproviders.WeightedListInt.
package net.minecraft.util.valueproviders;

public class WeightedListInt {
}
