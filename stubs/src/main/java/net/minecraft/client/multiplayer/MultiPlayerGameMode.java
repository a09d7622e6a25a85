// Stand-in for Minecraft: net.minecraft.client.multiplayer.MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
}
