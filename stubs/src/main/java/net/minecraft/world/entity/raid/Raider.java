// Stand-in for Minecraft: net.minecraft.world.entity.raid.Raider.
package net.minecraft.world.entity.raid;

public class Raider {
}
