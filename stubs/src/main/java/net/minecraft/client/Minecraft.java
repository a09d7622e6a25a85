// Stand-in for Minecraft: net.minecraft.client.Minecraft.
package net.minecraft.client;

public class Minecraft {
}
