// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.providers.number.NumberProvider.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
