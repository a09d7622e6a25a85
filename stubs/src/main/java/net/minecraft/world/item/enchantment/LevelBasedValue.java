// Stand-in for Minecraft: net.minecraft.world.item.enchantment.LevelBasedValue.
package net.minecraft.world.item.enchantment;

public class LevelBasedValue {
}
