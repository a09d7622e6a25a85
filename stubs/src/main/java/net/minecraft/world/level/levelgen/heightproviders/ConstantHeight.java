// Stand-in for Minecraft: net.minecraft.world.level.levelgen.heightproviders.ConstantHeight.
package net.minecraft.world.level.levelgen.heightproviders;

public class ConstantHeight {
}
