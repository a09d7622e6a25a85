// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction.
package net.minecraft.world.level.storage.loot.functions;

public class EnchantRandomlyFunction {
}
