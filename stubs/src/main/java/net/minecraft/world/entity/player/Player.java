// Stand-in for Minecraft: net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

public class Player {
}
