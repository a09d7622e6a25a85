// Stand-in for Minecraft: net.minecraft.data.loot.EntityLootSubProvider.
package net.minecraft.data.loot;

public class EntityLootSubProvider {
}
