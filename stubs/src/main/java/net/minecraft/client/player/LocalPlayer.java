// Stand-in for Minecraft: net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer {
}
