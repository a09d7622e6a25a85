// Stand-in for Minecraft: net.minecraft.util.valueproviders.ClampedNormalInt.
package net.minecraft.util.valueproviders;

public class ClampedNormalInt {
}
