// Stand-in for Minecraft: net.minecraft.world.inventory.EnchantmentMenu.
package net.minecraft.world.inventory;

public class EnchantmentMenu {
}
