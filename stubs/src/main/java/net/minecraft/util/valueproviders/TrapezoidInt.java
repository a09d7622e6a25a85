// Stand-in for Minecraft: net.minecraft.util.valueproviders.TrapezoidInt.
package net.minecraft.util.valueproviders;

public class TrapezoidInt {
}
