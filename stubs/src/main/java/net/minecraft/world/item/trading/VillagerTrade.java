// Stand-in for Minecraft: net.minecraft.world.item.trading.VillagerTrade.
package net.minecraft.world.item.trading;

public class VillagerTrade {
}
