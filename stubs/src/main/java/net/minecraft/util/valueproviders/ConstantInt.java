// Stand-in for Minecraft: net.minecraft.util.valueproviders.ConstantInt.
package net.minecraft.util.valueproviders;

public class ConstantInt {
}
