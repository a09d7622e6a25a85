// Stand-in for Minecraft: net.minecraft.client.OptionInstance.
package net.minecraft.client;

public class OptionInstance {
}
