// Stand-in for Minecraft: net.minecraft.client.model.monster.zombie.ZombieModel.
package net.minecraft.client.model.monster.zombie;

public class ZombieModel {
}
