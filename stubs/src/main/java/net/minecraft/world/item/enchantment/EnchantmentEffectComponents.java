// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentEffectComponents.
package net.minecraft.world.item.enchantment;

public class EnchantmentEffectComponents {
}
