// Stand-in for Minecraft: net.minecraft.world.entity.InsideBlockEffectApplier.
package net.minecraft.world.entity;

public class InsideBlockEffectApplier {
}
