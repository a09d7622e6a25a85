// Stand-in for Minecraft: net.minecraft.world.item.trading.TradeSet.
package net.minecraft.world.item.trading;

import net.minecraft.core.HolderSet;

public record TradeSet(HolderSet<VillagerTrade> trades, int amount) {
}
