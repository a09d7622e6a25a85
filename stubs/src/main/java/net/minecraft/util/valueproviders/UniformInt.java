// Stand-in for Minecraft: net.minecraft.util.valueproviders.UniformInt.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
