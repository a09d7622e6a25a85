// Stand-in for Minecraft: net.minecraft.world.entity.npc.villager.Villager.
package net.minecraft.world.entity.npc.villager;

public class Villager {
}
