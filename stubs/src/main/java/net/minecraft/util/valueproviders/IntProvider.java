// Stand-in for Minecraft: net.minecraft.util.valueproviders.IntProvider.
package net.minecraft.util.valueproviders;

public class IntProvider {
}
