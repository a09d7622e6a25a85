// Stand-in for Minecraft: net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
}
