// Stand-in for Minecraft: net.minecraft.world.effect.MobEffectCategory.
package net.minecraft.world.effect;

public class MobEffectCategory {
}
