// Stand-in for Minecraft: net.minecraft.util.valueproviders.UniformFloat.
package net.minecraft.util.valueproviders;

public class UniformFloat {
}
