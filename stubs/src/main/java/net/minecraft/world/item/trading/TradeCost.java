// Stand-in for Minecraft: net.minecraft.world.item.trading.TradeCost.
package net.minecraft.world.item.trading;

public class TradeCost {
}
