// Stand-in for Minecraft: net.minecraft.client.Options.
package net.minecraft.client;

public class Options {
}
