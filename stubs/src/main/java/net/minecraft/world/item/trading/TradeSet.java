// Stand-in for Minecraft: net.minecraft.world.item.trading.TradeSet.
package net.minecraft.world.item.trading;

public class TradeSet {
}
