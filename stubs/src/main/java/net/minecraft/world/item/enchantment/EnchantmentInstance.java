// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentInstance.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;

public record EnchantmentInstance(Holder<Enchantment> enchantment, int level) {
}
