// Stand-in for Minecraft: net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect.
package net.minecraft.world.item.enchantment.effects;

public class EnchantmentAttributeEffect {
}
