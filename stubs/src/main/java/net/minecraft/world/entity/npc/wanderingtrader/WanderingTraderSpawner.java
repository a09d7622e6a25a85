// Stand-in for Minecraft: net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner.
package net.minecraft.world.entity.npc.wanderingtrader;

public class WanderingTraderSpawner {
}
