// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentInstance.
package net.minecraft.world.item.enchantment;

public class EnchantmentInstance {
}
